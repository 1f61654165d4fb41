/*
 * Builds the bookshelf screen as a composable called like a function: a header image, a tab row
 * with a toolbar slot, a horizontal pager of shelf pages, and a full-size loading overlay. It
 * reads loading, selected tab, manage-mode and list-style values from the fragment's compose view
 * model as Compose state, so any change in those flows recomposes it. Tab taps drive the pager,
 * while pager page changes and selected-index changes go to separate actions inside launched
 * effects. The companion's resetSelection is the tap handler of the exit-manage control; it
 * switches both manage modes off and clears item flags.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.page.book_shelf.ScrollToPageTapGesture
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.bookShelfTabList
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.expansion.VisibilityMeasureLambda

/**
 * 书架主内容 Compose 逻辑。
 *
 * 涵盖：
 * - 分页器 + Tab 指示器 + 滚动同步
 * - 管理模式下的工具栏切换
 * - 加载浮层
 */
class BookshelfContentLambda(private val fragment: BookshelfFragment) {

    @Composable
    operator fun invoke() {
        // Drives only the overlay at the end of the outer Box.
        val isLoading by BookshelfFragment.getComposeViewModel(fragment).loadingFlagFlow.collectAsState()
        // Kept as a State object rather than delegated, because TabScrollEffect and
        // AnimatedToolbarContent receive the State itself; selectedPageIndex below is its
        // unwrapped value.
        val selectedPageIndexState = BookshelfFragment.getComposeViewModel(fragment).bookshelfTabFlow.collectAsState()
        val selectedPageIndex by selectedPageIndexState
        // The tab row iterates this same list, so a pager page index and a tab index always refer
        // to the same entry. The pager starts on the position set before the shelf was first shown.
        val pagerState = rememberPagerState(selectedPageIndex) { bookShelfTabList.size }
        // Tied to this composition and shared by every tab's tap gesture to launch pager scrolls.
        val scope = rememberCoroutineScope()
        val isManageModeEnabled by BookshelfFragment.getComposeViewModel(fragment).novelManageModeFlow.collectAsState()
        // If either this flag or the one above is true, the toolbar is swapped for the exit-manage
        // control; the toolbar shows only when both are false.
        val hasSelectedItems by BookshelfFragment.getComposeViewModel(fragment).dramaManageModeFlow.collectAsState()

        // Keyed on pagerState.currentPage, so PageStateSyncAction runs on first composition and
        // again each time the current page changes, for example after a swipe from page 0 to page
        // 1.
        LaunchedEffect(pagerState.currentPage) {
            PageStateSyncAction(fragment, pagerState)()
        }

        // Keyed on the view model's index, so a selection made outside the pager reaches it
        // through TabScrollEffect, which receives the State and not a copied value.
        LaunchedEffect(selectedPageIndex) {
            TabScrollEffect(pagerState, scope, selectedPageIndexState)()
        }

        // Remembered and passed as a MutableState so AnimatedToolbarContent can open or close the
        // dropdown and the value survives recomposition.
        val isDropdownExpanded = remember { mutableStateOf(false) }
        val bookshelfListStyle = BookshelfFragment.getComposeViewModel(fragment).bookshelfListStyleFlow.collectAsState()

        // Shares its key with the earlier effect, so both restart together on every tab change and
        // both run on first composition.
        LaunchedEffect(selectedPageIndex) {
            BookshelfInitAction(fragment)()
        }

        Box(
            modifier = fillMaxSizeModifier
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Declared first in the Box, so it is drawn beneath the Column that follows.
            Image(
                painter = painterResource(id = R.mipmap.bg_home_topbar),
                contentDescription = null,
                modifier = fillMaxWidthModifier,
                contentScale = ContentScale.FillWidth
            )
            // The 50dp top padding places the tab row over the header image.
            Column(
                modifier = fillMaxWidthModifier
                    .padding(top = 50.dp)
                    .padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = fillMaxWidthModifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The highlight follows the view model's index, not pagerState, so a tab
                        // changes style only after that flow emits.
                        bookShelfTabList.forEachIndexed { index, tabTitle ->
                            val isSelected = index == selectedPageIndex
                            Box(
                                modifier = Modifier
                                    .pointerInput(Unit) {
                                        // pointerInput keyed on Unit never restarts this detector;
                                        // it keeps the index, scope and pagerState captured on
                                        // first composition, which stay valid because the latter
                                        // two are remembered.
                                        ScrollToPageTapGesture(
                                            index = index,
                                            scope = scope,
                                            pagerState = pagerState
                                        )(this)
                                    },
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = tabTitle,
                                    modifier = Modifier
                                        .padding(7.dp),
                                    color = if (isSelected) AppColors.ThemeColor08 else AppColors.ThemeColor09,
                                    fontSize = if (isSelected) 20.sp else 16.sp,
                                    fontWeight = if (isSelected) FontWeight.W600 else FontWeight.W500
                                )
                                // Every tab has an indicator image; the selection flag is handed
                                // to VisibilityMeasureLambda, which controls how the image is laid
                                // out.
                                Image(
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .layout(VisibilityMeasureLambda(isSelected)),
                                    painter = painterResource(id = R.mipmap.bg_tab_index),
                                    contentDescription = null
                                )
                            }
                        }
                    }

                    // Qualified so the scope-less overload is used instead of the ColumnScope one
                    androidx.compose.animation.AnimatedVisibility(
                        modifier = Modifier
                            .align(Alignment.CenterEnd),
                        visible = !isManageModeEnabled && !hasSelectedItems
                    ) {
                        // Invoked with the AnimatedVisibility scope as receiver and given State
                        // objects, so it reads the current tab and list style itself.
                        AnimatedToolbarContent(
                            expanded = isDropdownExpanded,
                            fragment = fragment,
                            bookShelfTabIndex = selectedPageIndexState,
                            bookshelfListType = bookshelfListStyle
                        )(this)
                    }
                    // Its visibility condition is the exact negation of the toolbar's, and both
                    // are aligned CenterEnd, so they share one spot and trade places as the manage
                    // flags change.
                    androidx.compose.animation.AnimatedVisibility(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .pointerInput(Unit) {
                                detectTapGestures { resetSelection(fragment) }
                            },
                        visible = isManageModeEnabled || hasSelectedItems,
                        content = BookshelfComposables.exitManageLambda
                    )
                }

                // Page count comes from bookShelfTabList.size; one extra page on each side stays
                // composed, and a drag past 30% of a page width snaps to the neighbouring page.
                HorizontalPager(
                    modifier = fillMaxWidthModifier,
                    state = pagerState,
                    beyondViewportPageCount = 1,
                    verticalAlignment = Alignment.Top,
                    flingBehavior = PagerDefaults.flingBehavior(
                        state = pagerState,
                        snapPositionalThreshold = 0.3f
                    )
                ) { page ->
                    PagerContent(fragment)(this, page)
                }
            }
            // Last child of the outer Box and full size, so while loading it is drawn above the
            // header, tabs and pager.
            AnimatedVisibility(
                modifier = fillMaxSizeModifier,
                visible = isLoading,
                content = BookshelfComposables.loadingLambda
            )
        }
    }

    companion object {

        /**
         * 重置书籍与短剧的 deleted/selected 状态，并关闭管理模式。
         */
        @JvmStatic
        fun resetSelection(fragment: BookshelfFragment) {
            // Turns the novel manage mode off first, then zeroes the selected count and turns the
            // drama manage mode off.
            BookshelfFragment.getComposeViewModel(fragment).setNovelManageMode(false)
            val viewModel = fragment.composeViewModel
            viewModel.setSelectedCount(0)
            viewModel.setDramaManageMode(false)
            // Clears flags in place on the items currently held in each flow, without emitting new
            // lists; an empty list is simply skipped.
            viewModel.collectedNovelsFlow.value.forEach { it.deleted = false }
            viewModel.favoriteDramasFlow.value.forEach { it.selected = false }
        }
    }
}
