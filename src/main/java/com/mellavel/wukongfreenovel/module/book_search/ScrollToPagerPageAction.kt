/*
 * Jumps the pager to a page without animation; it must run inside a coroutine because scrollToPage
 * suspends.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPagerPageAction(
    searchPagerState: PagerState,
    index: Int
) {
    searchPagerState.scrollToPage(index)
}
