package com.welsalia.teenager.module.setpwd

import android.view.View
import io.legado.app.ui.association.AddToBookshelfDialog
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.searchContent.SearchContentActivity

/**
 * Kind selects the cast and the handler together. Every value outside 0..3 falls to the last
 * branch, so target must then be a SearchContentActivity.
 */
class PwdSetBackClickListener(val target: Any, val kind :Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = target as AhzyTeenagerSetPwdFragment
                target.onToolbarBackPress()
            }
            1 -> {
                val target = target as AddToBookshelfDialog
                AddToBookshelfDialog.onConfirmClick(target, view)
            }
            2 -> {
                val target = target as SearchMenu
                SearchMenu.onMenuButtonClick(target, view)
            }
            3 -> {
                val target = target as ClickActionConfigDialog
                ClickActionConfigDialog.onActionItemClick(target, view)
            }
            else -> {
                val target = target as SearchContentActivity
                SearchContentActivity.onSearchMenuClick(target, view)
            }
        }
    }
}
