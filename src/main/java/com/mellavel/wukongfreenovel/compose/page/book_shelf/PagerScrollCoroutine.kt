/*
 * Moves the pager to the given page at once, without animation, and suspends until scrollToPage
 * finishes.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.pager.PagerState

suspend fun PagerScrollCoroutine(
    historyPagerState: PagerState,
    index: Int
) {
    historyPagerState.scrollToPage(index)
}
