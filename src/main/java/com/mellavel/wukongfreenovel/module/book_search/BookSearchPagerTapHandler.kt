/*
 * Tap callback for the search pager: it ignores the tap position and passes its fixed page index
 * and pager state to ScrollToPagerPageAction.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class BookSearchPagerTapHandler(
    private val coroutineScope: CoroutineScope,
    private val searchPagerState: PagerState,
    private val index: Int
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The callback is not suspending, so the work runs in a coroutine launched from the
        // supplied scope.
        coroutineScope.launch { ScrollToPagerPageAction(searchPagerState, index) }
    }
}
