package com.welsalia.teenager.module.setpwd

import android.view.View
import io.legado.app.ui.association.AddToBookshelfDialog
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.searchContent.SearchContentActivity
import io.legado.app.ui.widget.dynamiclayout.DynamicFrameLayout

/**
 * Kind selects the cast and the handler together. Any value outside 0..3 takes the last branch,
 * which casts target to DynamicFrameLayout.
 */
class PwdBackClickListener(val target: Any, val kind :Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = target as AhzyTeenagerInputPwdCommonFragment
                target.onToolbarBackPress()
            }
            1 -> {
                val target = target as AddToBookshelfDialog
                AddToBookshelfDialog.onCancelClick(target, view)
            }
            2 -> {
                val target = target as SearchMenu
                SearchMenu.onExitButtonClick(target, view)
            }
            3 -> {
                val target = target as SearchContentActivity
                SearchContentActivity.onSearchBottomClick(target, view)
            }
            else ->{
                val target = target as DynamicFrameLayout
                DynamicFrameLayout.setDefaultNaviActions(target, view)
            }
        }
    }
}
