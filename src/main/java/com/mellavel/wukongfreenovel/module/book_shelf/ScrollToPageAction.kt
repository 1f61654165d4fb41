/*
 * Jumps the bookshelf pager straight to the fixed index with no animation, and must be called from
 * a coroutine.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.foundation.pager.PagerState

/**
 * 将书架分页直接滚动到指定页面。
 */
class ScrollToPageAction(
    private val pagerState: PagerState,
    private val index: Int
) {

    suspend operator fun invoke() {
        pagerState.scrollToPage(index)
    }
}
