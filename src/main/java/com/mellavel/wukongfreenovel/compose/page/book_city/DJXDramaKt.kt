/*
 * Builds a short-drama screen with three parts: a header card for one drama picked at random from
 * the first category, a scrollable row of category tabs, and a horizontal pager holding one
 * vertical drama list per category. Category names, the per-category drama map and the favourites
 * list are collected from the view model's flows, so the page recomposes as each of them loads or
 * changes. The tab highlight is copied from the pager's current page by an effect, which also
 * scrolls the tab row. Scrolling the current page's list shrinks the header card, whose buttons
 * either call the SDK's favor service or open the drama detail screen.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.basic.InfoText
import com.mellavel.wukongfreenovel.compose.basic.TitleText
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxHeightModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailActivity
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import kotlinx.coroutines.launch

/**
 * DJXSdk 短剧：顶部推荐剧集 + 分类Tab + 剧集分页列表
 */
@Composable
fun DJXDramaPage(composeViewModel: ComposeViewModel) {
    // The page must be hosted in a FragmentActivity, because the cast throws otherwise; the
    // activity is passed on to the image loader, the list content and the detail navigator.
    val context = LocalContext.current as FragmentActivity
    val dramaCategoryList by composeViewModel.dramaCategoryNamesFlow.collectAsState()
    val dramaListMap by composeViewModel.dramaCategoriesFlow.collectAsState()
    val owner = LocalLifecycleOwner.current

    val dramaSelected = remember { mutableIntStateOf(0) }
    // The page count is a lambda, so it reads the current category count each time and the pager
    // grows from zero pages once the names arrive.
    val pagerState = rememberPagerState(pageCount = { dramaCategoryList.size })
    val lazyListState = rememberLazyListState()
    
    val coroutineScope = rememberCoroutineScope()
    // Reading currentPage here recomposes the page on every page change, which restarts the keyed
    // effect below.
    val selectIndex = pagerState.currentPage
    LaunchedEffect(key1 = selectIndex) {
        dramaSelected.intValue = pagerState.currentPage

        val visibleItemsInfo = lazyListState.layoutInfo.visibleItemsInfo
        // The row is scrolled when the selected tab is not among the visible tabs (for example,
        // selected 7 while tabs 0 to 5 are shown), or when exactly six tabs are visible and tab 2
        // is one of them. Otherwise the row is left alone.
        val visible = when {
            !visibleItemsInfo.any { it.index == dramaSelected.intValue } -> true
            lazyListState.layoutInfo.visibleItemsInfo.size == 6 &&
                lazyListState.layoutInfo.visibleItemsInfo.any { it.index == 2 } -> true
            else -> false
        }
        if (visible) {
            // scrollToItem jumps without animation and puts the selected tab at the start of the
            // row.
            lazyListState.scrollToItem(dramaSelected.intValue)
        }
    }

    val favoriteDrama by composeViewModel.favoriteDramasFlow.collectAsState()
    // The observer is registered for as long as the lifecycle owner stays the same; if the owner
    // changes, it is removed from the old lifecycle and added to the new one.
    DisposableEffect(owner) {
        val lifecycle = owner.lifecycle
        val observer = ViewModelResumeObserver(composeViewModel)
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // Each page's LazyColumn has its own state (one state can drive only one list); the drawer
    // height follows the current page's.
    val listStates = remember { mutableMapOf<Int, LazyListState>() }
    // getOrPut runs during composition, so the current page always has a state; the pager below
    // reads the same map, so the header and the visible list share one state.
    val listState = listStates.getOrPut(pagerState.currentPage) { LazyListState() }
    // 计算顶部文件夹的高度
    val density = LocalDensity.current
    // The height in pixels of the first visible list item, or 1 while the list has no laid-out
    // items, which keeps the offset below finite.
    val itemHeight by remember(listState) {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size?.toFloat() ?: 1f
        }
    }
    // The scroll distance is estimated as if every item had the first item's height. For example,
    // item index 1 with a height of 300 px and a scroll offset of 50 px gives an offset of 350 px.
    val offset by remember(listState) {
        derivedStateOf {
            listState.firstVisibleItemIndex * itemHeight + listState.firstVisibleItemScrollOffset
        }
    }
    val maxTopDrawerHeight = 144.dp

    // The target is 144 dp minus the scroll, clamped to the range 0 to 144 dp. At density 3, 144
    // dp is 432 px, so an offset of 350 px leaves 82 px, about 27 dp; the animation then eases
    // toward that value.
    val topDrawerHeight by animateDpAsState(
        targetValue = with(density) {
            val heightPx = maxTopDrawerHeight.toPx() - offset
            heightPx.coerceIn(0f, maxTopDrawerHeight.toPx()).toDp()
        }, label = "TopBarHeight"
    )
    Box(modifier = fillMaxSizeModifier) {

        Column(
            modifier = fillMaxWidthModifier,
        ) {
            run {
                // return@run leaves only the header block, so the tab row and the pager are still
                // composed while there are no categories.
                if (dramaCategoryList.isEmpty()) return@run
                // 初始化时生成一次随机剧集，并缓存
                val firstList = dramaListMap[dramaCategoryList[0]]
                // The remember key is only the empty or not-empty flag. If the first category
                // becomes empty again, the key flips, randomOrNull returns null and the header
                // disappears.
                val firstDrama = remember(firstList.isNullOrEmpty()) {
                    // The pick is made once the first category has dramas, and is not redone when
                    // the map changes after that. It is null while that category has none.
                    mutableStateOf(firstList?.randomOrNull())
                }

                firstDrama.value?.let { drama ->
                    // 正确判断是否已收藏
                    val dramaFavor =
                        remember(favoriteDrama) {
                            // Matching is by title against the favourites flow, and the flag is
                            // rebuilt each time that flow emits.
                            mutableStateOf(favoriteDrama.any { it.title == drama.title })
                        }
                    // The row's height follows the animated drawer height, so the card shrinks as
                    // the current page's list is scrolled.
                    Row(
                        modifier = fillMaxWidthModifier
                            .height(topDrawerHeight),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                    ) {
                        BasicAsyncImage(
                            context,
                            drama.coverImage,
                            DpSize(108.dp, 144.dp)
                        )
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            TitleText(drama.title, 1)
                            // Shows the type and the episode total joined by a middle dot, with
                            // the 集 suffix.
                            InfoText(drama.type + "·" + drama.total + "集", 1)
                            InfoText(drama.desc, 2)

                            Row(
                                modifier = fillMaxWidthModifier.height(35.dp),
                                horizontalArrangement = Arrangement.spacedBy(15.dp),
                                verticalAlignment = Alignment.Top
                            ) {

                                // 追剧当前剧按钮
                                Button(
                                    {
                                        // The request asks for the inverse of the current flag.
                                        // dramaFavor is handed to ToggleStateCallback rather than
                                        // flipped here.
                                        DJXSdk.service()
                                            .favorDrama(
                                                drama.id,
                                                !dramaFavor.value,
                                                ToggleStateCallback(dramaFavor)
                                            )
                                    },
                                    modifier = fillMaxHeightModifier.weight(1f),
                                    colors = ButtonDefaults
                                        .buttonColors(if (dramaFavor.value) AppColors.ThemeColor12 else AppColors.ThemeColor07),
                                    contentPadding = PaddingValues(0.dp),
                                ) {
                                    // The follow icon and its spacer appear only while the drama
                                    // is not yet followed.
                                    if (!dramaFavor.value) {
                                        Image(
                                            painter = painterResource(R.drawable.icon_follow_play),
                                            contentDescription = null
                                        )
                                        Spacer(Modifier.width(5.dp))
                                    }
                                    Text(
                                        if (dramaFavor.value) "已追剧" else "追剧",
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W500,
                                        color = if (dramaFavor.value) AppColors.ThemeColor09 else AppColors.ThemeColor08
                                    )
                                }
                                // 要看当前剧按钮
                                Button(
                                    {
                                        // 直接使用DramaDetailActivity进行跳转
                                        DramaDetailActivity.pendingDrama = drama
                                        // Both static fields are set before the navigator is
                                        // called, so they are already in place when the launch
                                        // happens.
                                        DramaDetailActivity.enterFrom =
                                            DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                                        DramaDetailActivity.DramaDetailNavigator.launch(context)
                                    },
                                    modifier = fillMaxHeightModifier.weight(1.5f),
                                    colors = ButtonDefaults
                                        .buttonColors(AppColors.ThemeColor08),
                                    contentPadding = PaddingValues(0.dp),
                                ) {
                                    Text("要看当前剧")
                                }
                            }
                        }
                    }
                    // The gap is added only when a header drama exists, so the tabs move up when
                    // there is none.
                    Spacer(Modifier.height(30.dp))
                }
            }

            // 绘制分类剧集tab的区域
            LazyRow(
                state = lazyListState,
                horizontalArrangement = Arrangement.spacedBy(13.dp),
            ) {
                // A tap only moves the pager. The highlight follows currentPage through the
                // effect above.
                items(dramaCategoryList.size) { DramaTabItemContent(dramaCategoryList, dramaSelected, coroutineScope, pagerState)(this, it) }
            }

            // 剧集区域
            HorizontalPager(
                modifier = fillMaxWidthModifier,
                state = pagerState,
                beyondViewportPageCount = 1,
                verticalAlignment = Alignment.Top,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState, snapPositionalThreshold = 0.2f
                ),
            ) { index ->
                if (dramaCategoryList.isNotEmpty()) {
                    // The map is read again for a page whenever it changes, so a category's
                    // list shows once it has loaded.
                    val dramaList by remember(index, dramaListMap, dramaCategoryList) {
                        // Null while the category has no entry in the map; in that case the page
                        // renders nothing until the map is updated.
                        mutableStateOf(dramaListMap[dramaCategoryList[index]])
                    }
                    dramaList?.let { list ->
                        LazyColumn(
                            modifier = fillMaxWidthModifier,
                            state = listStates.getOrPut(index) { LazyListState() },
                            contentPadding = PaddingValues(vertical = 20.dp),
                            verticalArrangement = Arrangement.spacedBy(20.dp),
                        ) {
                            // DramaListContent returns a function that is applied to this
                            // LazyListScope to add the list items.
                            DramaListContent(list, context)(this)
                        }
                    }
                }
            }
        }
    }
}

