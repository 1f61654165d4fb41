/*
 * Fills the popular tab row with one lazy item per tab title. Each item gets its content type and
 * body from helpers that are passed the whole title list, the selected index, the coroutine scope
 * and the pager state.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class PopularTabRowContent(
    private val popularTabList: MutableState<List<String>>,
    private val popularTabIndex: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val popularPagerState: PagerState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Reads the state once, so the count and every item in this pass use the same list.
        val invokePopularTabList = popularTabList.value
        scope.items(
            count = invokePopularTabList.size,
            contentType = ItemsIndexedContentType(invokePopularTabList),
            itemContent = { ItemsIndexedContent(
                invokePopularTabList,
                popularTabIndex,coroutineScope,
                popularPagerState)(this, it) }
        )
    }
}
