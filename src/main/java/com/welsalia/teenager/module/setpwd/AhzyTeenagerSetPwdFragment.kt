/*
 * Collects the first entry of a new teenager-mode password. Next is enabled only once exactly four
 * digits are typed, and its click goes to PwdNextClickListener. The status bar is turned white on
 * creation.
 */
package com.welsalia.teenager.module.setpwd

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentSetPwdBinding
import com.welsalia.teenager.widget.VerifyCodeEditText
import systembar.ActivityBarHelper

/** First entry of the teenager-mode password; next carries it to the confirm page. */
class AhzyTeenagerSetPwdFragment : BaseFragment<AhzyTeenagerFragmentSetPwdBinding>() {

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ActivityBarHelper.applyStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE

        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.verifyCode.onVerifyCodeChangedListener =
            object : VerifyCodeEditText.OnVerifyCodeChangedListener {
                override fun beforeVerifyCodeChanged(s: Editable) {
                }

                override fun onVerifyCodeChanged(s: Editable) {
                    // There is no content check here; the input's length filter caps the code at
                    // 4, so this is true only for a full code.
                    mViewBinding.next.isEnabled = s.length == 4
                }
            }
        mViewBinding.back.setOnClickListener(PwdSetBackClickListener(this, 0))
        mViewBinding.next.setOnClickListener(PwdNextClickListener(this, 0))
    }
}
