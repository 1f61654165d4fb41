/*
 * A splash screen built on AhzySplashActivity. It shows the base class's progressLiveData in a
 * seek bar and a text line, and supplies a splash ad ID and the ad units to load. goNext opens the
 * lead guide on a first launch and the main screen otherwise. Both paths use the same top-clearing
 * flags. First launch is judged by the isFirstLaunch preference, which LeadActivity.launchMain
 * sets to false.
 */
package com.mellavel.wukongfreenovel.module.splash

import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.module.main.MainActivity
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.topon.TopOnGlobalCallBack
import systembar.ActivityBarHelper
import prefs.getBoolean

class SplashActivity : AhzySplashActivity() {

    override fun getLayoutId() = R.layout.activity_splash

    private val enableLeadPage = true

    /**
     * Both views are looked up on first use. That first use is inside the progress observer, which
     * is registered after super.onCreate.
     */
    private val seekBar by lazy { findViewById<SeekBar>(R.id.progressBar) }
    private val progressText by lazy { findViewById<TextView>(R.id.tv_progress) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityBarHelper.applyStatusBar(this)
        ActivityBarHelper.applyNavigationBar(this)
        // At exactly 100 the text changes to a done message. Any other value is shown as a
        // percentage; for example, 42 gives the loading message ending in 42%.
        progressLiveData.observe(this) {
            seekBar.progress = it
            if (it == 100) progressText.text = "资源加载完成"
            else progressText.text = "请稍等~资源正在加载中${it}%"
        }
    }

    override fun getSplashAdId(): String {
        return "SPLASH_AD_ID"
    }

    //接下来将要进入Activity类
    override fun goNext() {
        // With enableLeadPage fixed at true, the choice rests on isFirstLaunch alone.
        if (enableLeadPage && isFirstLaunch) {
            ActivityIntentBuilder(this).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.startActivity(LeadActivity::class.java, null)
        } else {
            ActivityIntentBuilder(this).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.startActivity(MainActivity::class.java, null)
        }
    }

    /**
     * Read once per activity instance. It defaults to true when the key has never been written, so
     * a fresh install goes to the guide.
     */
    private val isFirstLaunch by lazy {
        getBoolean("isFirstLaunch", true)
    }

    override fun getAdUnits(): List<AhzySplashActivity.AdConfig> {
        // The interstitial entry carries two IDs; the reward and native entries carry one each.
        return listOf(
            AhzySplashActivity.AdConfig(arrayOf("INTERSTITIAL_AD_ID_1", "INTERSTITIAL_AD_ID_2"), TopOnGlobalCallBack.AdType.INTERSTITIAL), // 插屏
            AhzySplashActivity.AdConfig(arrayOf("REWARD_AD_ID"), TopOnGlobalCallBack.AdType.REWARD), //激励视频
            AhzySplashActivity.AdConfig(arrayOf("NATIVE_AD_ID"), TopOnGlobalCallBack.AdType.NATIVE), //原生
        )
    }
}
