package com.welsalia.common

import android.app.Application
import android.content.Context
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.ConnectionChecker

/** The maker's library entry: the install channel and the signed-in user. */
object AhzyLib {

    /** The channel the app ships on (the "channel" switch); "test" builds open the HTTP log. */
    fun getChannel(app: Application): String = ConnectionChecker.getString("channel").orEmpty()

    /** The signed-in user, null while signed out. */
    fun getUser(context: Context): User? = AhzyGlobalLiveData.oAhzyUserLiveData.value

    fun isLoggedIn(context: Context): Boolean = getUser(context) != null
}
