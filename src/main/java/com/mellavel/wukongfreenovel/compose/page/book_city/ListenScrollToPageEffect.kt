/*
 * Moves the pager straight to page index without animation, suspending until the move completes.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.pager.PagerState

// 辅助函数：处理页面滚动
suspend fun ListenScrollToPageEffect(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(page = index)
}
