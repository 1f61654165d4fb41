/*
 * Renders the bookshelf toolbar's right-hand actions: a search icon that opens BookSearchFragment
 * through ActivityIntentBuilder, a "more" icon, and a dropdown menu. The "more" icon is shown only
 * while the selected tab index is 0. The menu's visibility is the shared expanded state: the
 * "more" icon sets it to true, and CollapseMenuLambda handles dismissal. DropdownMenuContent
 * receives the same expanded, bookshelfListType and fragment, so menu items can close the menu and
 * change the list style this toolbar observes.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.module.book_search.BookSearchFragment
import com.welsalia.base.util.ActivityIntentBuilder

/**
 * AnimatedToolbarContent Lambda - 动画标题栏右侧操作按钮区
 * 生成书架页面顶部工具栏的动画操作图标
 * 捕获expanded、fragment、bookShelfTabIndex和bookshelfListType用于交互逻辑
 * 包含两个操作图标（第二个仅在Tab索引为0时显示）以及下拉菜单
 */
internal class AnimatedToolbarContent(
    private val expanded: MutableState<Boolean>,
    private val fragment: BookshelfFragment,
    private val bookShelfTabIndex: State<Int>,
    private val bookshelfListType: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // 第一个操作图标（点击交由fragment处理）
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.pointerInput(Unit) {
                    // pointerInput(Unit) keeps one gesture coroutine for as long as the icon stays
                    // in composition. Each tap opens the search page with no extra arguments.
                    detectTapGestures {
                        ActivityIntentBuilder(fragment).startFragment(BookSearchFragment::class.java, null)
                    }
                }
            )

            // 更多选项图标（仅在Tab索引为0时显示），点击展开下拉菜单
            if (bookShelfTabIndex.value == 0) {
                // Leaving tab 0 removes this icon but does not touch expanded, so the menu's
                // visibility still follows expanded alone.
                Image(
                    painter = painterResource(R.drawable.ic_more),
                    contentDescription = null,
                    modifier = Modifier.pointerInput(Unit) {
                        detectTapGestures {
                            // Opening is done only by setting the shared state; DropdownMenu below
                            // reads expanded.value and shows itself on the next recomposition.
                            expanded.value = true
                        }
                    }
                )
            }
        }

        // 下拉菜单
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { CollapseMenuLambda(expanded) },
            modifier = Modifier.background(Color.White),
            shape = RoundedCornerShape(16.dp)
        ) {
            // The ColumnScope from DropdownMenu is passed straight through, and the same state
            // holders are shared so item clicks affect this toolbar.
            DropdownMenuContent(
                expanded = expanded,
                bookshelfListType = bookshelfListType,
                fragment = fragment
            ).invoke(this)
        }
    }
}
