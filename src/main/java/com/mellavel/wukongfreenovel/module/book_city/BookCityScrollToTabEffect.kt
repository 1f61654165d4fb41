/*
 * Suspending effect that jumps the pager to the fixed index at once, without animation.
 */
package com.mellavel.wukongfreenovel.module.book_city

import androidx.compose.foundation.pager.PagerState

internal class BookCityScrollToTabEffect(
    private val bookCityPagerState: PagerState,
    private val index: Int
) {
    suspend operator fun invoke() {
        bookCityPagerState.scrollToPage(index)
    }
}
