/*
 * Holds the shared state of one splash ad request: the target container, the hosting activity, the
 * loaded ad and a ready flag. SplashAdLoadListener stores the loaded ad here, and both listeners
 * read the container and the eCPM from it.
 */
package app.splash

import android.view.ViewGroup
import com.welsalia.topon.module.splash.GroMoreSplashAdActivity
import com.welsalia.topon.module.splash.SplashAdHelper1
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

class SplashAdController(
    mActivity: GroMoreSplashAdActivity,
    mPlacementId: String,
    loadType: Int,
    callback: GroMoreSplashAdActivity.SplashAdCallback?
) {
    var container: ViewGroup? = null
    val activity: GroMoreSplashAdActivity = mActivity

    init {
        mActivity.lifecycle.addObserver(SplashAdHelper1(this))
    }

    val listener: SplashAdLoadListener = SplashAdLoadListener(callback, this)

    val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity)

    var splashAd: CSJSplashAd? = null
    var ready = true

    /**
     * Null until a load succeeds, and also null if the ad has no mediation manager or no show
     * eCPM.
     */
    val getEcpmInfo: MediationAdEcpmInfo?
        get() = splashAd?.mediationManager?.showEcpm
}
