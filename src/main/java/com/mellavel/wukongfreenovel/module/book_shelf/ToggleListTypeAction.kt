package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * ToggleListTypeAction Lambda - 切换书架列表样式的菜单项点击处理
 * 将书架列表样式切换到相反状态并关闭菜单
 * 捕获bookshelfListType用于获取当前列表样式，捕获expanded用于控制菜单展开状态
 * 调用ViewModel的setBookshelfListType方法切换样式
 */
internal class ToggleListTypeAction(
    private val expanded: MutableState<Boolean>,
    private val bookshelfListType: State<Boolean>,
    private val fragment: BookshelfFragment
) : () -> Unit {
    /**
     * This class only reads bookshelfListType. The negated value goes to setBookshelfListType, so
     * the icon and label change only when that call updates the state observed here.
     */
    override fun invoke() {
        // 切换列表样式为当前状态的相反值并关闭菜单
        fragment.composeViewModel.setBookshelfListType(!bookshelfListType.value)
        expanded.value = false
    }
}
