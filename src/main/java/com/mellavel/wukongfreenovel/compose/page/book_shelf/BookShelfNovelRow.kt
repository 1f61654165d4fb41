/*
 * Renders one row of the grid-style bookshelf, where each element of items is the list of novels
 * sharing that row and the lazy list supplies the row index. Each novel becomes a 110 dp wide cell
 * with its cover or a title placeholder, a two-line title and its reading progress. A tap on a
 * cell opens the novel. In editing mode an animated status icon appears at the cover's
 * bottom-right corner, and its tap toggles the novel's deleted flag and the view model's selected
 * count. Reading editingMode.value here ties the icon's visibility to the shared editing state.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.data.bean.Novel

/**
 * One instance serves every row index. invoke throws if index falls outside items, and an empty
 * inner list draws an empty row.
 */
class BookShelfNovelRow(
    private val items: List<List<Novel>>,
    private val composeViewModel: ComposeViewModel,
    private val activity: FragmentActivity,
    private val editingMode: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        Row(
            modifier = fillMaxWidthModifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Cells are laid out in inner-list order at 10 dp spacing, each with a fixed width.
            // Wrapping each cell in key(novel.title) keeps its composition state with the novel of
            // that title when the order changes, rather than with its position.
            item.forEach { novel ->
                // 根据书籍名称生成唯一键
                key(novel.title) {
                    // The column stacks cover, title and progress with 10 dp gaps. Because the
                    // title always takes exactly two lines, every cell in a row has the same
                    // height and the progress lines stay aligned.
                    Column(
                        modifier = Modifier
                            .width(110.dp)
                            .pointerInput(novel) {
                                // Keyed on the novel, so a refreshed copy under the same title
                                // (new progress, say) restarts it and is the one opened.
                                detectOpenNovelTap(composeViewModel, activity, novel)
                            },
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 封面区域：包含封面图/占位图和编辑模式下的状态图标
                        Box(
                            modifier = Modifier,
                            contentAlignment = Alignment.TopStart
                        ) {
                            // 根据 cover 是否为空显示真实封面或占位图
                            if (novel.cover.isEmpty()) {
                                // The placeholder is the same 110 by 145 dp as the loaded cover,
                                // so cells with and without covers line up.
                                Box(
                                    modifier = Modifier
                                        .size(110.dp, 145.dp)
                                        .background(AppColors.ThemeColor13, RoundedCornerShape(8.dp))
                                        .padding(10.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = novel.title,
                                        color = AppColors.ThemeColor08,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.W500
                                    )
                                }
                            } else {
                                BasicAsyncImage(
                                    activity,
                                    novel.cover,
                                    DpSize(110.dp, 145.dp)
                                )
                            }

                            // 编辑模式下显示删除/选中状态图标（动画显隐）
                            androidx.compose.animation.AnimatedVisibility(
                                visible = editingMode.value,
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 5.dp, bottom = 5.dp)
                                    .pointerInput(novel) {
                                        // The tap flips the deleted flag on the captured Novel
                                        // object itself, then adjusts the selected count to match.
                                        detectToggleDeletedTap(novel, composeViewModel)
                                    }
                            ) {
                                NovelStatusIcon(item = novel)
                            }
                        }

                        // 书名：最多两行，超出省略
                        Text(
                            text = novel.title,
                            color = AppColors.ThemeColor08,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            minLines = 2
                        )
                        // 阅读进度：totalChapterNum != 0 显示章节进度，否则显示 "未读"
                        Text(
                            text = if (novel.totalChapterNum != 0) "${novel.durChapterIndex + 1}章/${novel.totalChapterNum}章" else "未读",
                            color = AppColors.ThemeColor09,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400
                        )
                    }
                }
            }
        }
    }
}
