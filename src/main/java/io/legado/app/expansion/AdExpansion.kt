/*
 * Lets activities and fragments show an ad through InterAdHelper with a given switcher key,
 * running successAction from the callback passed to it.
 */
package io.legado.app.expansion

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.welsalia.common.topon.InterAdHelper

fun FragmentActivity.showInterAd(
    adSwitcher: String,
    placementId: String = "YOUR_PLACEMENT_ID",
    failAction: () -> Unit = {},
    successAction: () -> Unit = {}
) {
    InterAdHelper.show(this, adSwitcher) {
        successAction()
    }
}

fun Fragment.showInterAd(
    adSwitcher: String,
    placementId: String = "YOUR_PLACEMENT_ID",
    failAction: () -> Unit = {},
    successAction: () -> Unit = {}
) {
    // requireActivity throws when the fragment is not attached to an activity.
    InterAdHelper.show(requireActivity(), adSwitcher) {
        successAction()
    }
}
