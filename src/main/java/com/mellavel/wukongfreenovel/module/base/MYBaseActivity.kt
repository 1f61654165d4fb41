/*
 * Base activity that, after the parent's onCreate, styles the status and navigation bars and adds
 * FLAG_SECURE to the window when ConnectionChecker.isEnabled() returns true.
 */
package com.mellavel.wukongfreenovel.module.base

import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.ConnectionChecker
import systembar.ActivityBarHelper

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    /**
     * Final, so no subclass can override onCreate and skip this setup. FLAG_SECURE blocks
     * screenshots and showing the window on non-secure displays.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityBarHelper.setStatusBar(this)
        ActivityBarHelper.setNavigationBar(this)
        if (ConnectionChecker.isEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

}
