package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the listen tab row: adds one lazy row item per popular tab.
 *
 * @param popularTabList A MutableState object holding the list of popular tabs to display.
 * @param listenTabIndex The currently selected tab index.
 * @param coroutineScope The scope used to scroll the pager when a tab is selected.
 * @param listenPagerState The PagerState of the listen pager.
 */
class ListenTabRowContent(
    private val popularTabList: MutableState<List<String>>,
    private val listenTabIndex: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val listenPagerState: PagerState
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The list is read once, so the item count and every item's content come from the same
        // snapshot.
        val data = popularTabList.value
        val listenItemIndex = listenTabIndex
        val alternativeCoroutineScope = coroutineScope
        val alternativeListenPagerState = listenPagerState
        lazyListScope.run {
            // With a null key, items are identified by position, so any per-item state stays with
            // the slot and not with the tab text.
            items(
                count = data.size,
                key = null,
                contentType = ListenBookIndexedContentTypeLambda(data),
                itemContent = { ListenBookIndexedItemContent(data, listenItemIndex, alternativeCoroutineScope, alternativeListenPagerState)(this, it) }
            )
        }
    }
}
