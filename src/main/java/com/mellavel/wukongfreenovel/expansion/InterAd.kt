package com.mellavel.wukongfreenovel.expansion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.fragment.app.FragmentActivity

/**
 * Requests the interstitial of adSwitcher once for this page; the saved flag keeps it from being
 * requested again after recreation.
 */
@Composable
fun InterAd(fragmentActivity: FragmentActivity, adSwitcher: String) {
    val interAdIsShow = rememberSaveable(init = InterAdIsShowState)
    LaunchedEffect(Unit) {
        showInterAdOnce(fragmentActivity, adSwitcher, interAdIsShow, InterAdEmptyCallback)
    }
}
