/*
 * Draws one search result row for items[index]: the cover image on the left, then the title, an
 * optional score or author, the intro and a stats line. searchTabIndex switches the layout between
 * two variants, 0 and 1. It is read on every recomposition, so a tab change restyles rows in
 * place. searchValue is passed to highlightMatch for both the title and the intro. A tap hands the
 * novel, plus whether tab 1 is active, to fragment.composeViewModel.openNovel.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.module.book_search.BookSearchContent.Companion.highlightMatch
import io.legado.app.data.bean.Novel
import java.util.Locale
import kotlin.random.Random

/**
 * Built once with the shared list and state holders; invoke reads them at composition time, so
 * items must still contain index when a row composes.
 */
class SearchResultItem(
    private val items: List<Novel>,
    private val fragment: BookSearchFragment,
    private val activity: FragmentActivity,
    private val searchTabIndex: MutableIntState,
    private val searchValue: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val novel = items[index]

        // 记忆评分与随机统计，避免 Recomposition 时数字频闪
        val score = remember(novel) {
            mutableStateOf(String.format(Locale.getDefault(), "%.1f分", Random.nextDouble(9.0, 9.9)))
        }
        val stats = remember(novel) {
            // The word count in units of 万 is drawn from 10..499 and the reader count from 1..49,
            // because nextInt excludes its upper bound.
            mutableStateOf("完结·${Random.nextInt(10, 500)}万字·${Random.nextInt(1, 50)}万人在读")
        }

        Row(
            modifier = fillMaxWidthModifier
                .height(120.dp)
                .pointerInput(novel) {
                    detectTapGestures(
                        onTap = {
                            fragment.composeViewModel.openNovel(
                                activity, novel, searchTabIndex.intValue == 1
                            )
                        }
                    )
                },
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            /**
             * 图片
             */
            BasicAsyncImage(activity, novel.cover, DpSize(90.dp, 120.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(30.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // A fixed two lines with weight 1 keep the title block the same height in
                    // every row and leave the trailing space for the score.
                    Text(
                        highlightMatch(searchValue, novel.title),
                        maxLines = 2,
                        minLines = 2,
                        color = AppColors.ThemeColor08,
                        fontWeight = FontWeight.W500,
                        fontSize = 16f.sp,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    if (searchTabIndex.intValue == 0) {
                        Text(
                            score.value,
                            color = AppColors.ThemeColor16,
                            fontWeight = FontWeight.W500,
                            fontSize = 16f.sp
                        )
                    }

                }
                Spacer(modifier = Modifier.height(10.dp))
                // Only tab 1 shows the author line, followed by its own 10.dp gap.
                if (searchTabIndex.intValue == 1) {
                    Text(
                        novel.author,
                        color = AppColors.ThemeColor09,
                        maxLines = 1,
                        fontWeight = FontWeight.W400,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 12f.sp,
                        modifier = Modifier.padding(end = 15.dp),
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
                Text(
                    highlightMatch(searchValue, novel.intro),
                    maxLines = if (searchTabIndex.intValue == 1) 1 else 2,
                    minLines = if (searchTabIndex.intValue == 1) 1 else 2,
                    color = AppColors.ThemeColor09,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.W400,
                    fontSize = 12f.sp,
                    modifier = Modifier.padding(end = 15.dp),
                )
                Spacer(modifier = Modifier.height(20.dp))
                val statsText =
                    if (searchTabIndex.intValue == 0) stats.value else "${novel.type}·完结"
                Text(
                    statsText,
                    modifier = Modifier.padding(end = 15.dp),
                    color = AppColors.ThemeColor09,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.W400,
                    fontSize = 12f.sp
                )
            }
        }
    }
}
