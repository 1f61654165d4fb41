/*
 * Builds the listen-book screen as one LazyColumn: a tab strip, two fixed items, the first tag's
 * novels shuffled and laid out two per row, then a bottom spacer. The pager state, tab index, tab
 * list state and coroutine scope are created here and passed into ListenBookItemContent, which
 * draws the strip. A LaunchedEffect keyed on the pager's current page copies that page into the
 * tab index and scrolls the strip when needed. Because the shuffle sits inside remember, the order
 * stays fixed across recompositions.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.data.list.novelList
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import kotlinx.coroutines.CoroutineScope

/**
 * 听书页面。
 * novelList 的数据结构：List<Pair<String, List<Novel>>>
 * 第一个 String 是标签名称，第二个 List 是对应的小说列表。
 */
@Composable
fun ListenBook(composeViewModel: ComposeViewModel) {
  val context = LocalContext.current
  // The hosting context must be a FragmentActivity, or this cast throws a ClassCastException.
  val fragmentActivity = context as FragmentActivity
  val listenTabIndex = remember { mutableIntStateOf(0) }
  // There is one page per tag, and the count is read lazily from novelList.
  val pagerState = androidx.compose.foundation.pager.rememberPagerState(pageCount = {
    novelList.size
  })
  val listenTabLazyListState = rememberLazyListState()
  val coroutineScope: CoroutineScope = rememberCoroutineScope()
  // The tab labels are the first item of each pair, so tab i and page i refer to the same tag.
  val listenTabList = remember { mutableStateOf(novelList.map { it.first }) }
  val density = LocalDensity.current
  val widthPixels = LocalContext.current.resources.displayMetrics.widthPixels
  // This is twice the screen width converted to dp: 1080 px at density 3 gives 2160 / 3 = 720 dp.
  // It is computed once and kept across recompositions.
  val listenTabItemWidthDp = remember {
    mutableStateOf(
      with(density) { (widthPixels * 2f).toDp() }
    )
  }

  // 第一个标签下的小说列表，随机打乱顺序
  val firstTabNovels = remember { mutableStateOf(novelList[0].second.shuffled()) }


  // 当前页变化时同步 tab 下标，并按需滚动 tab 列表
  LaunchedEffect(pagerState.currentPage) {
    listenTabIndex.intValue = pagerState.currentPage
    val isTabVisible = listenTabLazyListState.layoutInfo.visibleItemsInfo.any {
      it.index == listenTabIndex.intValue
    }
    // The strip scrolls when the selected tab is off screen, or when exactly six tabs are visible
    // and index 2 is one of them. For example, selecting page 7 while tabs 0 to 5 are shown
    // scrolls to 7.
    if (!isTabVisible || (listenTabLazyListState.layoutInfo.visibleItemsInfo.size == 6 &&
        listenTabLazyListState.layoutInfo.visibleItemsInfo.any { it.index == 2 })
    ) {
      // scrollToItem jumps to the tab without animation.
      listenTabLazyListState.scrollToItem(listenTabIndex.intValue)
    }
  }
  LazyColumn(
    modifier = fillMaxWidthModifier,
    verticalArrangement = Arrangement.spacedBy(20.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // 标题 tab
    item {
      ListenBookItemContent(
        listenTabLazyListState,
        pagerState,
        listenTabIndex,
        listenTabList,
        listenTabItemWidthDp,
        fragmentActivity,
        composeViewModel,
        coroutineScope
      )(this)
    }

    item(content = ListenBookLambdas.emptyItemLambda)
    item(content = ListenBookLambdas.guessYouLikeTitleLambda)

    // 每行左右排列两本小说
    val groupedItems = firstTabNovels.value.chunked(2)
    // Two novels per row: 5 novels give rows of 2, 2 and 1.
    items(groupedItems.size) { ListenBookItemsContent(groupedItems, composeViewModel, fragmentActivity)(this, it) }

    item(content = ListenBookLambdas.bottomSpacerLambda)
  }
}
