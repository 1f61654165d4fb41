package com.welsalia.teenager.module.opened

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.ResultHelper
import com.welsalia.teenager.R
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentOpenedBinding
import ktx.ToastHelper
import statusbar.ActivityBarHelper

class AhzyTeenagerOpenedFragment : BaseFragment<AhzyTeenagerFragmentOpenedBinding>(),
    ResultHelper.ResultListener {
    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ActivityBarHelper.applyStatusBarStyle(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE

        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.back.setOnClickListener {
            onBackPressed()
        }
        mViewBinding.closeTeenagerMode.setOnClickListener {
            // Turning the mode off goes to the confirm destination first.
            nav().navigate(R.id.action_ahzy_teenager_opened_to_confirm_teenager)
        }
        mViewBinding.modifyPwd.setOnClickListener {
            // Changing the password goes to the set-password destination.
            nav().navigate(R.id.action_ahzy_teenager_opened_to_set_teenager)
        }
    }

    override fun onResultReceived(data: Bundle) {
        // Only a "tips" string in the result is shown as a toast. Results without it are ignored.
        data.getString("tips")?.let { ToastHelper.show(this, it) }
    }

    /**
     * Always returns true, whether or not the back press is simulated, so back key handling stops
     * here.
     */
    override fun onKeyBack(simulate: Boolean): Boolean {
        return true
    }
}
