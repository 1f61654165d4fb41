/*
 * Second step of setting the password: the user types a 4-character code again, and it is checked
 * against the "pwd" argument on every change. A match enables the confirm button and shows the
 * daily-limit tip; a mismatch shows a red warning. Confirm then goes to PwdConfirmClickListener
 * with kind 0.
 */
package com.welsalia.teenager.module.setpwd

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.welsalia.base.arch.BaseFragment
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentConfirmPwdBinding
import com.welsalia.teenager.widget.VerifyCodeEditText
import kotlinx.coroutines.delay
import systembar.ActivityBarHelper

class AhzyTeenagerConfirmPwdFragment : BaseFragment<AhzyTeenagerFragmentConfirmPwdBinding>() {

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        ActivityBarHelper.applyStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE

        mViewBinding.lifecycleOwner = viewLifecycleOwner

        launch {
            delay(300)
            // 聚焦输入框并弹出软键盘
            mViewBinding.verifyCode.let { verifyCode ->
                val manager =
                    verifyCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                verifyCode.requestFocus()
                manager.showSoftInput(verifyCode, 0)
            }
        }
        mViewBinding.verifyCode.onVerifyCodeChangedListener =
            object : VerifyCodeEditText.OnVerifyCodeChangedListener {
                override fun beforeVerifyCodeChanged(s: Editable) {
                }

                override fun onVerifyCodeChanged(s: Editable) {
                    // Only length 4 is judged: for pwd 1234, typing 123 keeps the button off and
                    // greyed, 1234 turns it on, and 1235 shows the mismatch text.
                    if (s.length == 4) {
                        // With no arguments or no "pwd", the comparison is against null and always
                        // falls to the mismatch branch.
                        if (s.toString() == arguments?.getString("pwd")) {
                            mViewBinding.confirm.isEnabled = true
                            mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#2684FF")))
                            mViewBinding.tips.text = "青少年模式每天最多使用1小时"
                            mViewBinding.tips.setTextColor(Color.parseColor("#FF575A5D"))
                        } else {
                            // This branch changes only the tips text and colour; the button keeps
                            // the state it had.
                            mViewBinding.tips.text = "两次密码不一致，请重新输入"
                            mViewBinding.tips.setTextColor(Color.parseColor("#F83E1D"))
                        }
                    } else {
                        // Any other length disables and greys the button but leaves the tips text
                        // as last set.
                        mViewBinding.confirm.isEnabled = false
                        mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#DDDDDD")))
                    }
                }
            }

        mViewBinding.back.setOnClickListener {
            onBackPressed()
        }
        // Confirm turns the mode on. It is enabled after a matching 4-character code.
        mViewBinding.confirm.setOnClickListener(PwdConfirmClickListener(this, 0))
    }
}
