/*
 * Shows the lock screen opened when daily use runs out, offering either leaving the app or
 * password entry to turn the mode off.
 */
package com.welsalia.teenager.module.locked

import android.graphics.Color
import android.os.Bundle
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.util.ResultHelper
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentLockedBinding
import com.welsalia.teenager.module.setpwd.PwdConfirmClickListener
import systembar.ActivityBarHelper

class AhzyTeenagerLockedActivity : BaseActivity<AhzyTeenagerFragmentLockedBinding>(),
    ResultHelper.ResultListener {
    companion object {
        const val FLAGS_DEFAULT = 0
    }

    /**
     * The close button's listener gets kind 5, the same number the opened screen passes as type
     * when asking for the password.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ActivityBarHelper.applyStatusBar(this)
        window.statusBarColor = Color.WHITE

        mViewBinding.lifecycleOwner = this
        // Closing teenager mode asks for the password first (kind 5 opens the input page).
        mViewBinding.closeTeenagerMode.setOnClickListener(PwdConfirmClickListener(this, 5))
        mViewBinding.exitApp.setOnClickListener {
            // 直接退出
            exitApp()
        }
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Any result, whatever its contents, leaves the screen through onBackPressed; the bundle is
     * not read.
     */
    override fun onResultReceived(data: Bundle) {
        onBackPressed()
    }
}
