package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.util.ConnectionChecker

open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    /** The signed-in user, null while signed out. */
    val oUser: LiveData<User?> = AhzyGlobalLiveData.oAhzyUserLiveData

    /** The contact e-mail the 联系我们 row copies (the "contact_email" switch). */
    val contactEmail = MutableLiveData(ConnectionChecker.getString("contact_email"))
}
