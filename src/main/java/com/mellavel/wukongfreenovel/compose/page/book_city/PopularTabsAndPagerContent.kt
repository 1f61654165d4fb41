/*
 * Builds the popular-section item for a lazy list: a scrolling tab row above a horizontal pager of
 * ranked novel cards. PopularTabRowContent builds the tab row from the same tab list, tab index,
 * coroutine scope and pager state, so the tabs and pages are tied together through
 * popularPagerState. Each pager page reads its novels from novelList by page index. It lays them
 * out as a horizontally scrolling flow of columns. Each card hands its own novel, with the view
 * model and activity, to PopularOpenNovelGesture as its pointer handler.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.novelList
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

import io.legado.app.data.bean.Novel

import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required for FlowColumn. popularTabItemWidthDp is read when each card is composed,
 * so changing it resizes every card.
 */
@OptIn(ExperimentalLayoutApi::class)
fun PopularTabsAndPagerContent(
    popularTabLazyListState: LazyListState,
    popularPagerState: PagerState,
    popularTabList: MutableState<List<String>>,
    popularTabIndex: MutableIntState,
    coroutineScope: CoroutineScope,
    popularTabItemWidthDp: MutableState<Dp>,
    composeViewModel: ComposeViewModel,
    fragmentActivity: FragmentActivity
): @Composable LazyItemScope.() -> Unit = {
    LazyRow(
        state = popularTabLazyListState,
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(13.dp),
        content = PopularTabRowContent(
            popularTabList = popularTabList,
            popularTabIndex = popularTabIndex,
            coroutineScope = coroutineScope,
            popularPagerState = popularPagerState
        )
    )
    Spacer(modifier = Modifier.height(20.dp))
    HorizontalPager(
        state = popularPagerState,
        modifier = fillMaxWidthModifier,
        beyondViewportPageCount = 1,
        verticalAlignment = Alignment.Top,
        flingBehavior = PagerDefaults.flingBehavior(
            state = popularPagerState,
            snapPositionalThreshold = 0.2f
        ),
        reverseLayout = false,
        pageContent = { page ->
            val currentPageData: MutableState<List<Novel>> = remember(page) {
                // Takes at most the first 9 novels of the page-th entry of novelList, so page must
                // be below novelList's size. Because the value is remembered with page as its key,
                // it is read once and kept while that page stays composed, so later changes to
                // novelList do not reach it. With beyondViewportPageCount = 1, the page on each
                // side of the visible one is composed and read as well.
                mutableStateOf(novelList[page].second.take(9))
            }
            FlowColumn (
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                maxItemsInEachColumn = 3,
                maxLines = Int.MAX_VALUE
            ) {
                // With maxItemsInEachColumn = 3, cards fill columns top to bottom: indices 0–2
                // form the first column, 3–5 the second and 6–8 the third. The flow scrolls
                // sideways when the columns are wider than the page. Each card is a third of
                // popularTabItemWidthDp wide, so 330dp gives 110dp cards. The pointer handler is
                // keyed on Unit, so it is not restarted when a card recomposes.
                currentPageData.value.forEachIndexed { index, novel ->
                    Column(
                        modifier = Modifier
                            .width(popularTabItemWidthDp.value / 3)
                            .pointerInput(
                                Unit, PopularOpenNovelGesture(
                                    composeViewModel = composeViewModel,
                                    fragmentActivity = fragmentActivity,
                                    novel
                                )
                            ), verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Ranks are 1-based, so index 0 shows 1 and index 8 shows 9.
                        val rank = index + 1
                        Text(text = buildAnnotatedString {
                            // Indices 0–2 (ranks 1–3) take ThemeColor10 and the rest take
                            // ThemeColor09, both at weight 600, which sets the top three apart.
                            withStyle(
                                style = SpanStyle(
                                    color = if (index<3) AppColors.ThemeColor10 else AppColors.ThemeColor09,
                                    fontWeight = FontWeight.W600
                                )
                            ){
                                // The three trailing spaces separate the rank from the title,
                                // which follows in its own span.
                                append("$rank   ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = AppColors.ThemeColor08,
                                    fontWeight = FontWeight.W500
                                )
                            ){
                                append(novel.title)
                            }

                            }, fontSize = 16.sp)
                        // Setting both minLines and maxLines to 2 gives every card an intro of the
                        // same height, and longer intros end in an ellipsis.
                        Text(
                            text = novel.intro,
                            color = AppColors.ThemeColor09,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                            maxLines = 2,
                            minLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The background is applied before the padding, so the rounded tint covers
                        // the padded area around the type label. A lineHeight equal to the
                        // fontSize keeps the chip close around the text.
                        Text(
                            text = novel.type,
                            modifier = Modifier
                                .background(
                                    color = AppColors.ThemeColor12,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = AppColors.ThemeColor09,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 11.sp
                        )
                    }
                }
            }

        }
    )
}
