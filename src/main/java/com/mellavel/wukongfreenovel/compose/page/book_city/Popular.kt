/*
 * Builds the popular tab of the book city as a vertical list. The list holds a tab row with a
 * pager, an ad item, a title, novels in rows of two, and a closing spacer. The pager has one page
 * per novelList entry. A LaunchedEffect keyed on the current page copies it into the selected tab
 * index and then scrolls the tab row so the selected tab comes into view.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.data.list.novelList
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

@Composable
fun Popular(composeViewModel: ComposeViewModel) {
    // Throws ClassCastException if the hosting context is not a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    val popularTabIndex = remember { mutableIntStateOf(0) }
    val popularPagerState = rememberPagerState(pageCount = PageCountLambda.pageCounter, initialPage = 0)
    val popularTabLazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Tab titles are the first element of each novelList entry, in list order, so tab i matches
    // pager page i.
    val popularTabList = remember { mutableStateOf(novelList.map { it.first }) }
    val density = LocalDensity.current
    val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels.toFloat()
    // The starting width is twice the screen width, converted to dp. For example, 1080px at
    // density 2.75 gives 2160px, about 785dp.
    val popularTabItemWidthDp = remember { mutableStateOf(with(density) {
        (screenWidth * 2).toDp()
    }) }
    // Reads novelList[0], so an empty novelList throws here. It is never reassigned in this
    // function, so the novel rows always show the first entry whatever page is current.
    val firstTabNovels = remember { mutableStateOf(novelList[0].second) }
    // Restarts on every page change, and runs once on first composition with page 0.
    LaunchedEffect(key1 = popularPagerState.currentPage) {
        popularTabIndex.intValue = popularPagerState.currentPage
        val tabItemList = popularTabLazyListState.layoutInfo.visibleItemsInfo
        // A visible selected tab only scrolls when six tabs are shown and the third one is among them
        if (tabItemList.isNotEmpty() && tabItemList.any { it.index == popularTabIndex.intValue }) {
            // For example, with tabs 2 to 7 visible and tab 4 selected, the code scrolls. With
            // only five tabs visible and tab 4 among them, it returns without scrolling.
            if (!(popularTabLazyListState.layoutInfo.visibleItemsInfo.size == 6
                        && popularTabLazyListState.layoutInfo.visibleItemsInfo.any { it.index == 2 })
            ) {
                return@LaunchedEffect
            }
        }
        // Jumps with no animation, which puts the selected tab at the row's start where the list
        // can scroll that far.
        popularTabLazyListState.scrollToItem(popularTabIndex.intValue)
    }
    LazyColumn(
        modifier = fillMaxWidthModifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        item {
            PopularTabsAndPagerContent(
                popularTabLazyListState,
                popularPagerState,
                popularTabList,
                popularTabIndex,
                coroutineScope,
                popularTabItemWidthDp,
                composeViewModel,
                activity
            )()
        }
        item {
            PopularAdItemContent(activity)()
        }
        item(
            content = PopularLambdas.storySelectionTitleLambda
        )
        // For example, 5 novels give rows of 2, 2 and 1, so the last row may hold a single novel.
        val novelRows = firstTabNovels.value.chunked(2)

        // There is one item per row, not per novel. Each row index is handed to PopularNovelItem
        // along with all the rows.
        items(
            count = novelRows.size,
            contentType = ItemContentTypeLookup(ItemsDefaultContentType, novelRows),
            itemContent = { PopularNovelItem(novelRows, composeViewModel, activity)(this, it) }
        )
        item(
            content = PopularLambdas.popularSpacerLambda
        )
    }
}
