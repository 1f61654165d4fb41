/*
 * Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which no registry here serves.
 * It works from a small catalogue it ships as data (assets/djx_catalogue.json) and keeps the
 * user's favourites and watch history on the device, as the real service keeps them on its
 * server. Only the members the app calls.
 */
package com.bytedance.sdk.djx

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

object DJXSdk {

    private var service: DJXService? = null
    internal val handler by lazy { Handler(Looper.getMainLooper()) }

    fun init(context: Context, privacyController: IDJXPrivacyController) {
        service = DJXService(context.applicationContext ?: context, privacyController)
    }

    /** Loads the catalogue; the callback gets true once the service can answer. */
    fun start(callback: (Boolean) -> Unit) {
        val s = service
        handler.post { callback(s != null && s.load()) }
    }

    fun isStartSuccess(): Boolean = service?.started == true

    fun service(): IDJXService = checkNotNull(service) { "DJXSdk.init was not called" }

    fun factory(): IDJXWidgetFactory = object : IDJXWidgetFactory {
        override fun createDramaDetail(params: DJXWidgetDramaDetailParams): IDJXWidget =
            DJXDramaDetailWidget(params, checkNotNull(service) { "DJXSdk.init was not called" })
    }
}
