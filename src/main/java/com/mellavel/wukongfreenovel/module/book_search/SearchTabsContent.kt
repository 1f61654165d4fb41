/*
 * Renders the search screen's tab header and, below it, a horizontal pager whose pages come from
 * SearchPagerPageContent. The header draws one column per entry of searchTabList. The entry whose
 * index equals searchTabIndex gets larger, bolder text, and its underline's layout goes through
 * VisibilityMeasureLambda with that flag. Tapping a column hands that index and the shared
 * pagerState to detectScrollToPageTap, and the pager uses the same pagerState, so both act on one
 * page position. The list and text states are only passed through to each page.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.searchTabList
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.expansion.VisibilityMeasureLambda
import com.bytedance.sdk.djx.model.DJXDrama
import io.legado.app.data.bean.Novel
import kotlinx.coroutines.CoroutineScope

class SearchTabsContent(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val searchTabIndex: MutableIntState,
    private val searchNovelList: MutableState<List<Novel>>,
    private val searchReadList: MutableState<List<Novel>>,
    private val fragment: BookSearchFragment,
    private val fragmentActivity: FragmentActivity,
    private val searchValue: MutableState<String>,
    private val searchDramaList: MutableState<List<DJXDrama>>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = fillMaxWidthModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // The row is centred with align because the enclosing Column's horizontalAlignment is
            // Start.
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The highlight comes from searchTabIndex, not from pagerState.currentPage, so it
                // follows whatever writes that index.
                searchTabList.forEachIndexed { index, title ->
                    val isSelected = searchTabIndex.intValue == index
                    // IntrinsicSize.Max sizes the column to its widest child, the title, so the
                    // full-width bar beneath matches the title's width. The pointerInput key is
                    // Unit, so the tap handler keeps the index, pagerState and coroutineScope it
                    // first captured and is not restarted on recomposition.
                    Column(
                        modifier = Modifier
                            .width(IntrinsicSize.Max)
                            .pointerInput(Unit) { detectScrollToPageTap(coroutineScope, pagerState, index) },
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Example: with searchTabIndex at 1, tab 1 shows 18sp W600 text in
                        // ThemeColor08, and every other tab shows 14sp W400 text in ThemeColor09.
                        Text(
                            text = title,
                            fontSize = if (isSelected) 18.sp else 14.sp,
                            fontWeight = if (isSelected) FontWeight.W600 else FontWeight.W400,
                            color = if (isSelected) AppColors.ThemeColor08 else AppColors.ThemeColor09
                        )
                        // The 4dp rounded bar is composed for every tab. Only the selection flag
                        // given to VisibilityMeasureLambda differs between tabs.
                        Spacer(
                            modifier = fillMaxWidthModifier
                                .height(4.dp)
                                .background(AppColors.ThemeColor07, CircleShape)
                                .layout(VisibilityMeasureLambda(isSelected)),
                        )
                    }
                }
            }
            // beyondViewportPageCount = 1 keeps one page on each side of the visible page
            // composed, so neighbouring result lists already exist when a swipe lands. A slow drag
            // past 30% of a page width snaps forward, and a shorter one snaps back.
            HorizontalPager(
                state = pagerState,
                modifier = fillMaxSizeModifier,
                userScrollEnabled = true,
                verticalAlignment = Alignment.Top,
                beyondViewportPageCount = 1,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapPositionalThreshold = 0.3f
                ),
                pageContent = { page ->
                    SearchPagerPageContent(
                        searchNovelList = searchNovelList,
                        searchReadList = searchReadList,
                        fragment = fragment,
                        fragmentActivity = fragmentActivity,
                        searchValue = searchValue,
                        searchTabIndex = searchTabIndex,
                        searchDramaList = searchDramaList
                    )(this, page)
                }
            )
        }
    }
}
