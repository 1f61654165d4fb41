/*
 * Copies the pager's current page into the tab index state each time it is invoked, keeping the
 * selected tab aligned with the pager.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

class SearchTabIndexSync(
    private val searchPagerState: PagerState,
    private val searchTabIndex: MutableIntState,
) {
    suspend operator fun invoke() {
        searchTabIndex.intValue = searchPagerState.currentPage
    }
}
