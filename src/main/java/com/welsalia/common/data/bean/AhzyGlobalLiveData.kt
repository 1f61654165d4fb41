package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

object AhzyGlobalLiveData {

    /** The signed-in user, null while signed out. */
    val oAhzyUserLiveData = MutableLiveData<User?>(null)
}
