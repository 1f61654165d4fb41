/*
 * Settings screen shown while teenager mode is on. It lets the user turn the mode off or change
 * the password, each by opening the shared password-input fragment with a type, and shows any tip
 * it gets back as a toast.
 */
package com.welsalia.teenager.module.opened

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.base.util.ResultHelper
import com.welsalia.teenager.module.setpwd.AhzyTeenagerInputPwdCommonFragment
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentOpenedBinding
import systembar.ActivityBarHelper
import toast.ToastHelper

class AhzyTeenagerOpenedFragment : BaseFragment<AhzyTeenagerFragmentOpenedBinding>(),
    ResultHelper.ResultListener {
    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ActivityBarHelper.applyStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE

        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.back.setOnClickListener {
            onBackPressed()
        }
        mViewBinding.closeTeenagerMode.setOnClickListener {
            // Turning the mode off asks for the password first (type 5).
            ActivityIntentBuilder(this).putParams("type", 5)
                .startFragment(AhzyTeenagerInputPwdCommonFragment::class.java, "5")
        }
        mViewBinding.modifyPwd.setOnClickListener {
            // Changing the password starts with the current one (type 1).
            ActivityIntentBuilder(this).putParams("type", 1)
                .startFragment(AhzyTeenagerInputPwdCommonFragment::class.java, "1")
        }
    }

    override fun onResultReceived(data: Bundle) {
        // Only a non-null "tips" string is shown; a bundle without it, or with null, shows
        // nothing.
        data.getString("tips")?.let { ToastHelper.show(requireContext(), it) }
    }

    /**
     * Returns true for every call, whether simulate is true or false.
     */
    override fun onKeyBack(simulate: Boolean): Boolean {
        return true
    }
}
