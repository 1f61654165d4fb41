/*
 * Lays out the idle state of the search page: a heading row with a clear-history icon, wrapping
 * history chips, then a horizontally scrolling row of recommendation cards. Every data source
 * arrives as a MutableState owned by the caller, and the panel reads .value during composition, so
 * it recomposes when those holders change. History handling goes to detectHistoryClear and
 * SearchHistoryChipsContent, which receive the same state holders rather than plain lists.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.basic.SearchDramaRecommend
import com.mellavel.wukongfreenovel.compose.basic.SearchRecommend
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.bytedance.sdk.djx.model.DJXDrama
import io.legado.app.data.bean.Novel

/**
 * 书籍搜索历史记录面板。
 *
 * 结构（从上到下）：
 *   1. 子标题行："搜索历史" + 右侧删除图标。
 *   2. FlowRow 搜索历史 chips。
 *   3. 推荐轮播。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AnimatedVisibilityScope.SearchHistoryPanelContent(
    searchHistoryList: MutableState<List<SearchHistory>>,
    searchValue: MutableState<String>,
    keyboardController: SoftwareKeyboardController?,
    fragmentActivity: FragmentActivity,
    fragment: BookSearchFragment,
    recommendBookList: MutableState<List<Novel>>,
    recommendReadList: MutableState<List<Novel>>,
    recommendDramaList: MutableState<List<DJXDrama>>,
) {
    // Children stack from the top and align to the start edge; the gaps between sections come from
    // explicit Spacers and the LazyRow padding, not from the arrangement.
    Column(
        modifier = fillMaxWidthModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        /* ===== 子标题行 ===== */
        Box(
            modifier = fillMaxWidthModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Text and icon share one Box at CenterStart and CenterEnd, so they sit on one
            // vertical center at opposite edges. The icon's pointerInput is keyed on Unit, so its
            // gesture coroutine starts once and is not restarted on recomposition; this works
            // because it holds the searchHistoryList holder itself and not a captured list value.
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = "搜索历史",
                color = AppColors.ThemeColor08,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600
            )
            // 右侧删除图标
            Image(
                painter = painterResource(id = R.drawable.ic_accent_delete_forever),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .pointerInput(Unit) { detectHistoryClear(searchHistoryList) }
            )
        }

        // Below this gap the chips sit 8dp apart within a line, and wrapped lines sit 15dp apart.
        Spacer(modifier = Modifier.height(20.dp))
        //搜索栏搜索历史，超了换行
        FlowRow(
            modifier = fillMaxWidthModifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            // The chips get the same searchValue and searchHistoryList holders as the rest of the
            // panel, so their changes are seen by every reader of those states.
            SearchHistoryChipsContent(keyboardController, searchValue, searchHistoryList)
        }
        // Cards sit 10dp apart, and the padding puts 50dp above them to separate the row from the
        // chips and 30dp below them.
        LazyRow(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            contentPadding = PaddingValues(top = 50.dp, bottom = 30.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // This loop emits two recommendation items. The same index selects the list and is
            // also passed to SearchRecommend.
            for (index in 0..1) {
                item {
                    // The list is read inside the item content, so a new value in
                    // recommendBookList or recommendReadList recomposes that item's content.
                    val list: List<Novel> = when (index) {
                        0 -> recommendBookList.value
                        1 -> recommendReadList.value
                        else -> emptyList()
                    }
                    SearchRecommend(
                        fragmentActivity,
                        fragment.composeViewModel,
                        index,
                        list,
                    )
                }
            }

            // This item is added after the loop, so the drama card is always the third and last
            // item in the row.
            item {
                SearchDramaRecommend(fragmentActivity, recommendDramaList.value)
            }
        }
    }
}
