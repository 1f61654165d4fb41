package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.LiveData
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    /** The signed-in user, null while signed out. */
    val oUser: LiveData<User?> = AhzyGlobalLiveData.oAhzyUserLiveData
}
