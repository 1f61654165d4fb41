/*
 * Draws the bookshelf's selection bar: a white full-width row with select-all and pin-to-top
 * buttons on the left and a delete button pushed to the right. invoke first counts how many novels
 * the current tab lists, then compares that total and the deleteSum state to pick each label, icon
 * and colour. Taps go to BookshelfSelectTap, BookshelfPinToTopTap and BookshelfClearTap, passed as
 * pointerInput blocks along with the same State holders and activity, so the bar itself only reads
 * state. Because the fields are State objects read inside invoke, a change to any of them
 * recomposes the bar.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.data.bean.Novel

/**
 * Keeps State holders, not plain values, so the counts and labels are re-read on every composition
 * rather than fixed when the bar is built.
 */
class BookshelfSelectionBarContent(
    private val bookshelfNovelList: State<List<Novel>>,
    private val bookShelfTabIndex: State<Int>,
    private val historyTabIndex: State<Int>,
    private val activity: MainActivity,
    private val deleteSum: State<Int>,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {

        // The list is read once here so the filters and the remember key see the same snapshot.
        val novels = bookshelfNovelList.value

        // Keyed on the list and both tab indexes, so the count follows a new list and a switch of
        // tab or history sub-tab.
        val allSum = remember(novels, bookShelfTabIndex.value, historyTabIndex.value) {
            mutableIntStateOf(
                when (bookShelfTabIndex.value) {
                    // Bookshelf tab: the total is the number of novels with collect set, e.g. five
                    // novels with three collected gives 3.
                    0 -> {
                        novels.filter { it.collect } .size
                    }

                    1 -> {
                        // History tab: novels are split by isListen into the two sub-tabs, and in
                        // both a novel with totalChapterNum 0 is left out of the count.
                        when (historyTabIndex.value) {
                            0 -> {
                                novels.filter { !it.isListen&&it.totalChapterNum != 0 }
                                    .size

                            }

                            1 -> {
                                novels.filter { it.isListen&&it.totalChapterNum != 0 }
                                    .size
                            }

                            else -> {
                                // Any other sub-tab counts 0; if deleteSum is also 0, the two are
                                // equal and the select-all label shows the cancel text.
                                0
                            }
                        }
                    }

                    else -> {
                        // Any tab other than 0 or 1 gives a total of 0 as well.
                        0
                    }
                }
            )
        }
        // The outer row spans the width and sets the white background and vertical padding; the
        // inner row adds the side padding.
        Row(
            modifier = fillMaxWidthModifier
                .background(Color.White)
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each button receives the State holders themselves; select-all is keyed on allSum's
            // holder, so a recomputed total restarts it with the new holder.
            Row(
                modifier  = Modifier.padding(
                    horizontal = 20.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.Top
            ) {
                //全选
                Column(
                    modifier = Modifier.pointerInput(
                        allSum,
                        BookshelfSelectTap(
                            activity = activity,
                            currentAllSize = allSum,
                            deleteSum = deleteSum,
                            bookShelfTabIndex = bookShelfTabIndex,
                            bookshelfNovelList = bookshelfNovelList,
                            historyTabIndex = historyTabIndex
                        )
                    ),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painterResource(R.drawable.bt_select_all2),
                        null
                    )

                    // Shows the cancel-select-all text once the selected count equals the tab's
                    // total, e.g. 3 of 3 selected; otherwise it shows plain select-all.
                    Text(
                        if (deleteSum.value == allSum.intValue) "取消全选"
                        else
                            "全选",
                        color = AppColors.ThemeColor08,
                        fontWeight = FontWeight.W400,
                        fontSize = 11.sp,
                    )
                }

                //置顶

                Column(
                    modifier = Modifier.pointerInput(
                        Unit,
                        BookshelfPinToTopTap(
                            bookshelfNovelList = bookshelfNovelList,
                            activity = activity
                        )
                    ),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Pin and delete switch to their selected icons and ThemeColor08 or
                    // ThemeColor16 text only while deleteSum is above 0. Their tap handlers are
                    // keyed on Unit, so unlike select-all they are not restarted when the total
                    // changes.
                    Image(
                        painterResource(
                            if (deleteSum.value > 0)
                                R.drawable.bt_top_selectd
                            else
                                R.drawable.bt_top
                        ),
                        null
                    )

                    Text(
                        "置顶",
                        color = if (deleteSum.value > 0)
                            AppColors.ThemeColor08
                        else
                            AppColors.ThemeColor09,
                        fontWeight = FontWeight.W400,
                        fontSize = 11.sp,
                    )
                }

                // Takes the leftover width of the row, pushing the delete button to its far end.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                //删除
                Column(
                    modifier = Modifier.pointerInput(
                        Unit,
                        BookshelfClearTap(
                            activity,
                            bookshelfNovelList
                        )
                    ),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painterResource(
                            if (deleteSum.value > 0)
                                R.drawable.bt_del_selectd
                            else
                                R.drawable.bt_del
                        ),
                        null
                    )

                    // The label carries the live selected count, e.g. two selected gives 删除(2),
                    // and none gives 删除(0).
                    Text(
                        "删除(${deleteSum.value})",
                        color = if (deleteSum.value > 0)
                            AppColors.ThemeColor16
                        else
                            AppColors.ThemeColor09,
                        fontWeight = FontWeight.W400,
                        fontSize = 11.sp,
                    )
                }
            }
        }
    }
}
