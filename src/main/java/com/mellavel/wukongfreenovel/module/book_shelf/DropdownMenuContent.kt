/*
 * Fills the toolbar dropdown with three items in a fixed order: a manage entry, a list/grid style
 * toggle, and a text-file import. Each click handler is a separate callable class built with the
 * shared expanded state. ImportFileAction and ToggleListTypeAction set that state to false after
 * acting.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * DropdownMenuContent Lambda - 下拉菜单内容构建器
 * 生成书架页面工具栏下拉菜单的内容
 * 包含三个菜单项，其中第二项切换列表样式，第三项导入文件
 * 捕获expanded、bookshelfListType和fragment用于各菜单项的回调
 */
internal class DropdownMenuContent(
    private val expanded: MutableState<Boolean>,
    private val bookshelfListType: State<Boolean>,
    private val fragment: BookshelfFragment
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // 第一个菜单项：使用manageTitleLambda生成标题
        DropdownMenuItem(
            text = BookshelfComposables.manageTitleLambda,
            onClick = MenuItemClickLambda(fragment, expanded)
        )

        // 切换列表样式菜单项：使用ListTypeToggleItem组件显示图标和文字
        DropdownMenuItem(
            text = { ListTypeToggleItem(bookshelfListType)() },
            onClick = ToggleListTypeAction(expanded, bookshelfListType, fragment)
        )

        // 导入文件菜单项：使用importBooksLambda生成标题
        DropdownMenuItem(
            text = BookshelfComposables.importBooksLambda,
            onClick = ImportFileAction(fragment, expanded)
        )
    }
}
