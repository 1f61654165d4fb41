package com.welsalia.teenager.module.setpwd

import android.view.View

/**
 * Kind selects the cast and the handler together. Only kind 0 (the password input page) has a
 * handler here; the others belonged to screens this app does not have.
 */
class PwdBackClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as AhzyTeenagerInputPwdCommonFragment).onToolbarBackPress()
            }
            1 -> {
                // AddToBookshelfDialog is not part of this app: nothing to do.
            }
            2 -> {
                // SearchMenu is not part of this app: nothing to do.
            }
            3 -> {
                // SearchContentActivity is not part of this app: nothing to do.
            }
            else -> {
                // DynamicFrameLayout is not part of this app: nothing to do.
            }
        }
    }
}
