package com.welsalia.base.arch

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.PageStack

/** An activity page with a binding and no view model of its own; a page of PageStack while it lives. */
abstract class BaseActivity<VB : ViewBinding> : BaseVMActivity<VB, BaseViewModel>() {

    val mViewBinding: VB
        get() = binding

    override fun getViewModel(): BaseViewModel = ViewModelProvider(this)[BaseViewModel::class.java]

    open fun isSupportToolbar(): Boolean = true

    override fun shouldUseTopBar(): Boolean = isSupportToolbar()

    override fun onCreate(savedInstanceState: Bundle?) {
        PageStack.push(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        PageStack.remove(this)
        super.onDestroy()
    }

    /** Closes every page of the app's task. */
    fun exitApp() {
        finishAffinity()
    }
}
