/*
 * Draws the listen section as a horizontally scrolling tab row, a 20dp gap, then a horizontal
 * pager of pages. All state, including scroll positions, the selected tab index, the tab titles
 * and the tab width, is created by the caller and only held here. As a result, a new instance on
 * each recomposition keeps the selection. The tab row and the pager get the same pager state, and
 * ListenTabRowContent also gets the tab list, selected index and coroutine scope. Each page is
 * drawn by ListenPagerPage with its page index.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the caller's states and dependencies so that invoke can pass them down to the tab row and
 * the pages.
 */
class ListenBookItemContent(
    private val listenTabLazyListState: LazyListState,
    private val listenPagerState: PagerState,
    private val listenTabIndex: MutableIntState,
    private val popularTabList: MutableState<List<String>>,
    private val listenTabItemWidthDp: MutableState<Dp>,
    private val activity: FragmentActivity,
    private val model: ComposeViewModel,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Tabs sit 13dp apart, and the row's scroll position lives in the caller's
        // listenTabLazyListState.
        LazyRow(
            state = listenTabLazyListState,
            horizontalArrangement = Arrangement.spacedBy(13.dp),
            content = ListenTabRowContent(
                popularTabList,
                listenTabIndex,
                coroutineScope,
                listenPagerState
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        // A slow drag that passes 20% of a page's width settles on the neighbouring page instead
        // of snapping back. For example, on a 400px-wide page, letting go after 90px moves to the
        // next page.
        val fling = PagerDefaults.flingBehavior(state = listenPagerState, snapPositionalThreshold = 0.2f)
        // One extra page stays composed on each side of the visible one. With key null, pages are
        // keyed by their position.
        HorizontalPager(
            state = listenPagerState,
            modifier = fillMaxWidthModifier,
            verticalAlignment = Alignment.Top,
            flingBehavior = fling,
            pageSpacing = 0.dp,
            beyondViewportPageCount = 1,
            key = null,
            pageContent = { ListenPagerPage(it, model, activity, listenTabItemWidthDp) }
        )
    }
}
