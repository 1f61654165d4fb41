/*
 * Extension functions let a Fragment or a FragmentActivity show an interstitial through
 * InterAdHelper, passing adSwitcher along and running successAction from the helper's callback.
 */
package com.mellavel.wukongfreenovel.expansion

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.topon.InterAdHelper

// placementId and failAction are accepted but not used; the ad closes into successAction
fun Fragment.showInterAdFragment(
    adSwitcher: String,
    placementId: String = "YOUR_INTER_PLACEMENT_ID",
    failAction: () -> Unit = SilentFailAction.instance,
    successAction: () -> Unit = SilentSuccessAction.instance,
) {
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity.
    val activity = requireActivity()
    InterAdHelper.show(activity, adSwitcher) { successAction.invoke() }
}

/**
 * Defaults here are the Default* actions, whereas the fragment variant uses the Silent* ones;
 * every one shown does nothing.
 */
fun FragmentActivity.showInterAd(
    adSwitcher: String,
    placementId: String = "YOUR_INTER_PLACEMENT_ID",
    failAction: () -> Unit = DefaultFailAction.instance,
    successAction: () -> Unit = DefaultSuccessAction.instance,
) {
    InterAdHelper.show(this, adSwitcher) { successAction.invoke() }
}
