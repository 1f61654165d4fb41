/*
 * Shows a white, full-width FrameLayout through AndroidView and, on first composition, loads a
 * native ad into it once, unless the app is ad-free or adSwitcher is disabled.
 */
package com.mellavel.wukongfreenovel.expansion

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.welsalia.topon.module.nativee.NativeAdHelper2

@Composable
fun NativeAd(fragmentActivity: FragmentActivity, adSwitcher: String) {

    val adViewRef = remember { mutableStateOf<FrameLayout?>(null) }
    // rememberSaveable keeps the flag through configuration changes and saved-state restoration.
    val isShow = rememberSaveable(init = NativeAdShowStateFactory.instance)

    // The Unit key runs this effect once per entry into the composition.
    LaunchedEffect(key1 = Unit) {
        // When the container is still null, the whole block is skipped.
        adViewRef.value?.run {
            // Load the native ad into the container only once
            if (!isShow.value) {
                if (!com.welsalia.common.util.ConnectionChecker.isAdFree()){
                    if (com.welsalia.common.util.ConnectionChecker.isAdEnabled(adSwitcher)) {
                        NativeAdHelper2(fragmentActivity).show("YOUR_NATIVE_PLACEMENT_ID", this)
                    }
                }
                // Set even when no ad was requested, so the ad-free and switch checks are not
                // repeated.
                isShow.value = true
            }
        }


    }

    // The factory stores the view it creates in adViewRef so the effect can reach it.
    AndroidView(
        factory = { context ->
            adViewRef.value = FrameLayout(context)
            adViewRef.value!!
        },
        modifier = fillMaxWidthModifier
            .background(Color.White)
    )
}
