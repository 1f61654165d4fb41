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
     * Suspends until the compose view model's reportPage call completes.
     */
    suspend operator fun invoke() {
        BookCityFragment.resolveComposeViewModel(fragment).reportPage(bookCityPagerState.currentPage)
    }
}
