package com.welsalia.teenager.module.setpwd

import android.view.View
import com.welsalia.base.util.ActivityIntentBuilder

/**
 * Kind selects the cast and the handler together. Values outside 0..4 expect target to be a click
 * callback.
 */
class PwdNextClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = target as AhzyTeenagerSetPwdFragment
                val verifyCode = target.mViewBinding.verifyCode.text.toString()
                val builder = ActivityIntentBuilder(target)
                // The first entry only travels on as "pwd" to the confirm page. It is stored as
                // the password there, not here.
                builder.putParams("pwd", verifyCode)
                builder.startFragment(AhzyTeenagerConfirmPwdFragment::class.java, null)
            }
            1 -> {
                // SearchMenu is not part of this app: nothing to do.
            }
            2 -> {
                // ClickActionConfigDialog is not part of this app: nothing to do.
            }
            3 -> {
                // TipConfigDialog is not part of this app: nothing to do.
            }
            4 -> {
                // CoverRuleConfigDialog is not part of this app: nothing to do.
            }
            else -> {
                // Only the cast to a function is checked. A target that is not a function throws
                // here, but one taking another parameter type fails only when it is called with
                // the view.
                @Suppress("UNCHECKED_CAST")
                val target = target as (View) -> Unit
                target(view)
            }
        }
    }

}
