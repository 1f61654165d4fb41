package com.welsalia.common.util

import android.content.Context
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import java.util.Properties

/**
 * The app's remote switches. They come from assets/switches.properties, shipped with the app,
 * read once by init().
 */
object ConnectionChecker {

    val switches = Properties()

    fun init(context: Context) {
        context.assets.open("switches.properties").use { switches.load(it) }
    }

    fun getString(key: String): String? = switches.getProperty(key)

    fun isEnabled(key: String): Boolean = getString(key).toBoolean()

    /** The short-drama content: its tabs, pages and search hint. */
    fun isEnabled(): Boolean = isEnabled("short_drama")

    fun isAvailable(): Boolean = isEnabled()

    fun isShortDramaEnabled(): Boolean = isEnabled()

    /** The account features: sign-in header and VIP entry. */
    fun isConnected(): Boolean = isEnabled("account")

    fun isAdEnabled(): Boolean = isEnabled("ad")

    fun isAdEnabled(key: String): Boolean = isAdEnabled() && isEnabled(key)

    fun isAdDisabled(): Boolean = !isAdEnabled()

    fun isVip(): Boolean = AhzyGlobalLiveData.oAhzyUserLiveData.value?.mStatus == true

    fun isAdFree(): Boolean = isVip()

    fun isScreenSecure(): Boolean = isEnabled("screen_secure")

    fun isSecureMode(): Boolean = isScreenSecure()
}
