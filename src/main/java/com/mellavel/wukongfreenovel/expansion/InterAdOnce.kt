/*
 * Requests an interstitial ad at most once while the shared Compose flag stays false.
 */
package com.mellavel.wukongfreenovel.expansion

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

fun showInterAdOnce(
    fragmentActivity: FragmentActivity,
    adSwitcher: String,
    interAdIsShow: MutableState<Boolean>,
    successAction: () -> Unit,
) {
    if (interAdIsShow.value) return
    fragmentActivity.showInterAd(adSwitcher, successAction = InterAdSuccessCallback(successAction))
    // Set whatever the ad outcome, so later calls return at the first check.
    interAdIsShow.value = true
}
