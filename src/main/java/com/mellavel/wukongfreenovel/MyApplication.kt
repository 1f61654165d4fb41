package com.mellavel.wukongfreenovel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.adsdk.DjxPrivacyController
import com.bytedance.sdk.djx.DJXSdk
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.util.ConnectionChecker
import di.viewmodel.ViewModelModules
import io.legado.app.di.ReadModule
import io.legado.app.ReadViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.litepal.LitePal

/**
 * Starts the database, the remote switches, Koin and the short-drama SDK, and holds the view
 * models every screen shares.
 */
class MyApplication : Application(), IAhzyParamsProvider {

    val composeViewModel: ComposeViewModel by lazy { ComposeViewModel(this) }

    val readViewModelLazy: Lazy<ReadViewModel> = lazy { ReadViewModel(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
        ConnectionChecker.init(this)
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            modules(ViewModelModules.viewModelModule, ReadModule.viewModelModule)
        }
        DJXSdk.init(this, DjxPrivacyController())
        DJXSdk.start { shortDramaReady.value = it }
    }

    companion object {
        lateinit var instance: MyApplication

        /** True once the short-drama SDK has started. */
        val shortDramaReady = MutableLiveData(false)

        /** The drama page's SDK state: set while an episode unlock is under way. */
        val sdkReady = MutableLiveData(false)
    }
}
