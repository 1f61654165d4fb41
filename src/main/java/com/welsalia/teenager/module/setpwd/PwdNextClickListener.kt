package com.welsalia.teenager.module.setpwd

import android.view.View
import com.welsalia.base.util.ActivityIntentBuilder
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.`SearchMenu$initAnimation$1`
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.config.CoverRuleConfigDialog
import io.legado.app.utils.onSnackbarActionClick

/**
 * Kind selects the cast and the handler together. Values outside 0..4 expect target to be a click
 * callback.
 */
class PwdNextClickListener(val target: Any, val kind :Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = (target as AhzyTeenagerSetPwdFragment)
                val verifyCode = target.mViewBinding.verifyCode.text.toString()
                val builder = ActivityIntentBuilder(target)
                // The first entry only travels on as "pwd" to the confirm page. It is stored as
                // the password there, not here.
                builder.putParams("pwd", verifyCode)
                builder.startFragment(AhzyTeenagerConfirmPwdFragment::class.java, null)
            }
            1 -> {
                val target = target as SearchMenu
                `SearchMenu$initAnimation$1`.onAnimatedViewClick(target, view)
            }
            2 -> {
                val target = target as ClickActionConfigDialog
                ClickActionConfigDialog.onResetClick(target, view)
            }
            3 -> {
                val target = target as TipConfigDialog
                TipConfigDialog.onTipItemClick(target, view)
            }
            4 -> {
                val target = target as CoverRuleConfigDialog
                CoverRuleConfigDialog.onRuleItemClick(target, view)
            }
            else -> {
                // Only the cast to a function is checked. A target that is not a function throws
                // here, but one taking another parameter type fails only when it is called with
                // the view.
                @Suppress("UNCHECKED_CAST")
                val target = target as (View) -> Unit
                onSnackbarActionClick(target, view)
            }
        }
    }

}
