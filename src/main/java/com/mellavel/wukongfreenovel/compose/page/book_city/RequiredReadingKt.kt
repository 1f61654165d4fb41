/*
 * Builds a required-reading screen: a banner image, a horizontal row of tab titles taken from
 * novelList, and a horizontal pager with one vertically scrolling book list per tab. The tab row
 * and the pager share the current index. Tapping a tab sets it and moves the pager, while a pager
 * page change writes it back and, through LaunchedEffect, scrolls the tab row toward the selected
 * tab. Each page shuffles its books, gives a random extra score to any that still have 0.0, sorts
 * them with NovelExtraComparator and hands them to RequiredReadingLazyListLambda.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.data.list.novelList
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.expansion.noRippleClickable
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * @describe 必读
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun RequiredReading(
    composeViewModel: ComposeViewModel,
) {
    // The cast throws ClassCastException if the composition is not hosted in a FragmentActivity.
    // The activity is passed down to every page's list builder.
    val ctx: FragmentActivity = LocalContext.current as FragmentActivity

    val current = remember { mutableIntStateOf(0) }
    // The page count equals novelList.size, so tab index i and page i always refer to the same
    // novelList entry.
    val pagerState = rememberPagerState { novelList.size }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Tab titles are the first element of each novelList pair. remember has no keys, so they are
    // built once per composition.
    val tabList = remember {
        mutableStateOf(novelList.map { it.first })
    }

    // 页码变化后同步当前标签，并在需要时滚动标签栏
    LaunchedEffect(pagerState.currentPage) {
        current.intValue = pagerState.currentPage

        // fullVisible is true only when the current tab is among the visible items and both of its
        // edges lie within the viewport's start and end offsets.
        val layoutInfo = listState.layoutInfo
        val fullVisible = layoutInfo.visibleItemsInfo.any {
            it.index == current.intValue && it.offset >= layoutInfo.viewportStartOffset &&
                it.offset + it.size <= layoutInfo.viewportEndOffset
        }

        // scrollToItem brings the current tab to the row's leading edge. For example, if tab 4 is
        // half clipped, the row scrolls so that tab 4 is first.
        if (!fullVisible || (listState.layoutInfo.visibleItemsInfo.size == 6 && listState.layoutInfo.visibleItemsInfo.any { it.index == 2 })) {
            // 当前标签不可见，或者可见6个标签且包含索引为2的标签时，滚动到当前标签
            listState.scrollToItem(current.intValue)
        }
    }

    Column(
        modifier = fillMaxSizeModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.my_second_is_banner),
            contentDescription = null,
            modifier = fillMaxWidthModifier,
            contentScale = ContentScale.FillWidth
        )

        Spacer(modifier = Modifier.height(30.dp))

        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(13.dp),
        ) {
            val list = tabList.value
            itemsIndexed(
                items = list,
            ) { i, item ->
                val selected = i == current.intValue
                Text(
                    text = item,
                    modifier = Modifier
                        .noRippleClickable {
                            // Setting the index here restyles the tab at once. When the pager's
                            // currentPage then becomes i, the effect above runs again.
                            current.intValue = i
                            coroutineScope.launch {
                                // scrollToPage jumps without animation. It suspends, so it runs in
                                // the composition's coroutine scope.
                                pagerState.scrollToPage(i)
                            }
                        },
                    fontSize = if (selected) 18.sp else 14.sp,
                    color = if (selected) Color(0xFF43425D) else Color(0xFFB6B6B6),
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                )
            }
        }

        HorizontalPager(
            modifier = fillMaxWidthModifier,
            state = pagerState,
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.Top,
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState, snapPositionalThreshold = 0.2f),
        ) { page: Int ->
            val list = remember(page) {
                // remember(page) keeps this order while the page stays composed. A page that
                // leaves composition and returns is shuffled again.
                mutableStateOf(
                    novelList[page].second
                        .shuffled()
                        .onEach {
                            // onEach changes the items shared with novelList, and only 0.0 is
                            // replaced. A later reshuffle therefore keeps scores that were already
                            // assigned.
                            if (it.extra == 0.0) {
                                it.extra = Random.nextDouble(80.0, 99.9)
                            }
                        }
                        .sortedWith(NovelExtraComparator())
                )
            }
            LazyColumn(
                modifier = fillMaxSizeModifier,
                contentPadding = PaddingValues(
                    vertical = 20.dp
                )
            ) {
                // RequiredReadingLazyListLambda returns a function that is invoked with this
                // LazyListScope as its argument to add the page's rows.
                RequiredReadingLazyListLambda(list, ctx, composeViewModel)(this)
            }
        }
    }
}
