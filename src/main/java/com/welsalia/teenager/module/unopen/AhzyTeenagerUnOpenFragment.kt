/*
 * Shows the page for when teenager mode is not yet open, using its own layout in place of a
 * toolbar. It sets a white status bar and wires two buttons: back leaves the page, and confirm
 * starts turning the mode on by pushing the set-password page.
 */
package com.welsalia.teenager.module.unopen

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentUnopenBinding
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.teenager.module.setpwd.AhzyTeenagerSetPwdFragment
import systembar.ActivityBarHelper

class AhzyTeenagerUnOpenFragment : BaseFragment<AhzyTeenagerFragmentUnopenBinding>() {

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ActivityBarHelper.setStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE
        // Tying the binding to the view lifecycle rather than the fragment stops bound data from
        // updating once the view is destroyed.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.back.setOnClickListener { onBackPressed() }
        // Opening the mode starts with setting its password.
        mViewBinding.confirm.setOnClickListener {
            ActivityIntentBuilder(this).startFragment(AhzyTeenagerSetPwdFragment::class.java, null)
        }
    }
}
