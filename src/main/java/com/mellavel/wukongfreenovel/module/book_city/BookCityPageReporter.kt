package com.mellavel.wukongfreenovel.module.book_city

import androidx.compose.foundation.pager.PagerState

/**
 * Reports the pager's current page at call time, not the selected tab index.
 */
internal class BookCityPageReporter(
    private val fragment: BookCityFragment,
    private val bookCityPagerState: PagerState
) {
    /**
     * Stores the page as the compose view model's book city tab (bookCityTabFlow).
     */
    suspend operator fun invoke() {
        BookCityFragment.resolveComposeViewModel(fragment).setBookCityTab(bookCityPagerState.currentPage)
    }
}
