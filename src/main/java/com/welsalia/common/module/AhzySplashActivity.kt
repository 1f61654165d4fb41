package com.welsalia.common.module

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * The launcher page: it loads the app's resources, reporting 0..100 in progressLiveData, then
 * calls goNext() and closes. The subclass names its splash ad and the ad units to preload; the ad
 * stand-in here shows and preloads nothing.
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    class AdConfig(val adIds: Array<String>, val adType: TopOnGlobalCallBack.AdType)

    private val progress = MutableLiveData(0)
    val progressLiveData: LiveData<Int> = progress

    private val handler = Handler(Looper.getMainLooper())

    abstract fun getLayoutId(): Int

    abstract fun getSplashAdId(): String

    abstract fun getAdUnits(): List<AdConfig>

    abstract fun goNext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        handler.post(::load)
    }

    /** One step a tick, 20% at a time. */
    private fun load() {
        val next = ((progress.value ?: 0) + 20).coerceAtMost(100)
        progress.value = next
        if (next < 100) {
            handler.postDelayed(::load, STEP_MS)
        } else {
            goNext()
            finish()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private companion object {
        const val STEP_MS = 300L
    }
}
