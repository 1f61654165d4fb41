/*
 * Relays the splash ad's show, click and close events to the activity callback and then to the
 * global ad event callback. Each event carries the eCPM read from the controller's current ad.
 */
package app.splash

import ads.AdCallbackHolder
import logging.a_2
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.splash.GroMoreSplashAdActivity
import com.bytedance.sdk.openadsdk.CSJSplashAd

class SplashInteractionListener(
    private val callback: GroMoreSplashAdActivity.SplashAdCallback?,
    private val controller: SplashAdController
) : CSJSplashAd.SplashAdListener {
    override fun onSplashAdClick(ad: CSJSplashAd?) {
        a_2.a.a("onSplashAdClick, p0: $ad")
        // Each handler throws here on a null callback, before the global event is reported.
        callback!!.onSplashAdClick(ad)
        AdCallbackHolder.adEventCallback?.onAdClick(
            TopOnGlobalCallBack.AdType.SPLASH,
            controller.getEcpmInfo
        )
    }

    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        a_2.a.a("onSplashAdClose, p0: $ad, p1: $closeType")
        // Removes the ad view before the activity callback runs, so the container is already empty
        // when the close is handled.
        controller.container?.removeAllViews()
        callback!!.onSplashAdClose(ad, closeType)
        AdCallbackHolder.adEventCallback?.onAdClose(
            TopOnGlobalCallBack.AdType.SPLASH,
            controller.getEcpmInfo
        )
    }

    override fun onSplashAdShow(ad: CSJSplashAd?) {
        a_2.a.a("onSplashAdShow, p0: $ad")
        callback!!.onSplashAdShow(ad)
        AdCallbackHolder.adEventCallback?.onAdShow(
            TopOnGlobalCallBack.AdType.SPLASH,
            controller.getEcpmInfo
        )
    }
}
