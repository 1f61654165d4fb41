package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.pager.PagerState

/**
 * 将 DramaPager 切换到指定页
 *
 * @param dramaPagerState PagerState
 * @param index 目标页
 */
suspend fun scrollToPage(
  dramaPagerState: PagerState,
  index: Int
) {
  // Jumps straight to the page without animation and suspends until done.
  dramaPagerState.scrollToPage(index)
}
