package com.welsalia.common

import android.content.Context
import com.welsalia.common.util.ConnectionChecker

object AhzyAdvertisingRegistry {

    /** True while the signed-in user is a VIP, who sees no ads and passes the VIP gate. */
    fun isVip(context: Context): Boolean = ConnectionChecker.isVip()
}
