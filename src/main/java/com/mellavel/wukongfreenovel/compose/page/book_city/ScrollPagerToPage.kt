/*
 * Jumps the pager to a page with no animation, and must run in a coroutine.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollPagerToPage(
    popularPagerState: PagerState,
    index: Int
) {
    popularPagerState.scrollToPage(index)
}
