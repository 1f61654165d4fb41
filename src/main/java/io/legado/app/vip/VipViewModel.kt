/*
 * Holds the state the membership page binds to: the user and expiry time from the global user
 * LiveData, plus agreement and help flags that the fragment toggles.
 */
package io.legado.app.vip

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application) : AhzyVipViewModel(app) {
    
    // ================================================= ViewModelAction ================================================== //
    
    interface ViewModelAction {
    
    }
    
    private var mViewModelAction: ViewModelAction? = null
    
    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.mViewModelAction = viewModelAction
    }
    
    /**
     * Exposes the global user as read-only LiveData.
     */
    val oUser: LiveData<User?> = AhzyGlobalLiveData.oAhzyUserLiveData.map { it }
    
    /**
     * A null user gives a null expiry time.
     */
    val expireTime: LiveData<String?> = AhzyGlobalLiveData.oAhzyUserLiveData.map { it?.expireTime }
    
    /**
     * Starts unticked, so payment is refused until the user agrees.
     */
    val agreementSelected = MutableLiveData(false)
    
    /**
     * 帮助界面是否显示
     */
    val helpShow = MutableLiveData(true)
    
}
