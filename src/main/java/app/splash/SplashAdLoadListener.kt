/*
 * Handles the outcome of a splash ad load. It logs each event and forwards failures to the
 * activity callback and the global ad event callback. On success it stores the ad in the
 * controller and shows it only when the activity and controller allow. Render events are only
 * logged.
 */
package app.splash

import ads.AdCallbackHolder
import androidx.lifecycle.Lifecycle
import logging.a_2
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.splash.GroMoreSplashAdActivity
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

class SplashAdLoadListener(
    private val callback: GroMoreSplashAdActivity.SplashAdCallback?,
    private val controller: SplashAdController
) : TTAdNative.CSJSplashAdListener {

    override fun onSplashLoadFail(error: CSJAdError?) {
        a_2.a.b("onSplashLoadFail, p0: $error")
        // Throws if the controller was built with a null callback, and the global failure event
        // below is then never sent.
        callback!!.onSplashLoadFail(error)
        AdCallbackHolder.adEventCallback?.onLoadFail(TopOnGlobalCallBack.AdType.SPLASH, error?.msg)
    }

    override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
        a_2.a.a("onSplashLoadSuccess, csjSplashAd: $csjSplashAd")
        controller.splashAd = csjSplashAd
        // The ad is attached only when the activity is at least RESUMED, ready is true and a
        // container exists. Otherwise it stays stored in the controller without being shown, but
        // load success is still reported.
        if (controller.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            && controller.ready
        ) {
            controller.container?.let {
                csjSplashAd.setSplashAdListener(
                    SplashInteractionListener(
                        callback,
                        controller
                    )
                )
                it.run {
                    // Clears any earlier views so the container holds only this ad's view.
                    removeAllViews()
                    addView(csjSplashAd.splashView)
                }
            }
        }
        AdCallbackHolder.adEventCallback?.onLoadSuccess(TopOnGlobalCallBack.AdType.SPLASH, controller.getEcpmInfo)
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        a_2.a.b("onSplashRenderFail, p0: $ad, p1: $error")
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        a_2.a.a("onSplashRenderSuccess, p0: $ad")
    }
}
