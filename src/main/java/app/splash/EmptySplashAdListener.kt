/*
 * Gives both splash listener interfaces empty, final load-success and render callbacks, leaving
 * every other interface method to subclasses, which cannot override these three.
 */
package app.splash

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

abstract class EmptySplashAdListener : TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {

    final override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}

    final override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {}

    final override fun onSplashRenderSuccess(ad: CSJSplashAd?) {}
}
