/*
 * Runs one password step on the shared input layout, chosen by the "type" argument. It titles the
 * page from the type, then checks each change of the 4-digit code against the value that step
 * expects, enabling next only on a match and showing a tip for a wrong full code. The stored
 * password and the mode's live state come from TeenagerModeManager.
 */
package com.welsalia.teenager.module.setpwd

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.os.bundleOf
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.PageStack
import com.welsalia.teenager.TeenagerModeManager
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentInputPwdCommonBinding
import com.welsalia.teenager.widget.VerifyCodeEditText
import systembar.ActivityBarHelper

/**
 * The password page of one step, by the "type" argument: 1 checks the current password, 2 takes a
 * new one, 3 confirms it against "pwd" (PwdInputClickListener moves on and saves), 5 turns the
 * mode off with the password.
 */
class AhzyTeenagerInputPwdCommonFragment : BaseFragment<AhzyTeenagerFragmentInputPwdCommonBinding>() {

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ActivityBarHelper.applyStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE

        // A missing arguments bundle or a missing key both fall back to type 1.
        val type = arguments?.getInt("type", 1) ?: 1
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.title.text = when (type) {
            1 -> "请输入当前密码"
            2 -> "请设置新密码"
            3 -> "请再次输入新密码"
            else -> "请输入密码"
        }
        mViewBinding.verifyCode.onVerifyCodeChangedListener =
            object : VerifyCodeEditText.OnVerifyCodeChangedListener {
                override fun beforeVerifyCodeChanged(s: Editable) {
                }

                override fun onVerifyCodeChanged(s: Editable) {
                    // A new password takes any 4 digits; the other steps a given one.
                    val expected = when (type) {
                        2 -> s.toString()
                        3 -> arguments?.getString("pwd")
                        else -> TeenagerModeManager.mTeenagerModePwd
                    }
                    // With type 3, a missing "pwd" argument leaves expected null, so nothing
                    // matches. For example, with type 3, pwd "1234" and input "1243", matches is
                    // false, next stays disabled and the mismatch tip shows.
                    val matches = s.length == 4 && s.toString() == expected
                    mViewBinding.next.isEnabled = matches
                    mViewBinding.tips.text = when {
                        // A partial code clears the tip, so an error appears only once all four
                        // digits are in.
                        s.length < 4 || matches -> ""
                        type == 3 -> "两次密码不一致，请重新输入"
                        else -> "密码错误，请重新输入"
                    }
                }
            }
        mViewBinding.back.setOnClickListener(PwdBackClickListener(this, 0))
        if (type == 5) {
            mViewBinding.next.setOnClickListener {
                // postValue marks the mode off for observers, cancel stops the timer job if one
                // runs, and finishWithResult hands the tip bundle back as the page closes.
                TeenagerModeManager.teenagerModeLiveData.postValue(false)
                TeenagerModeManager.timerJob?.cancel()
                PageStack.finishWithResult(bundleOf("tips" to "青少年模式已关闭"))
            }
        } else {
            mViewBinding.next.setOnClickListener(PwdInputClickListener(type, this))
        }
    }
}
