/*
 * Renders one bookshelf novel as an 80 dp tall list row, taking the novel from the shared list at
 * the index the lazy list passes to invoke. The row shows the cover or a title placeholder, a text
 * column with title and reading progress, and a trailing control that depends on editingMode. Taps
 * go through the gesture helpers in this package. A tap on the row opens the novel. In editing
 * mode, a tap on the check image flips the novel's deleted flag and moves the view model's
 * selected count. Reading editingMode.value during composition makes the row recompose when
 * editing mode is switched.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxHeightModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.data.bean.Novel

/**
 * Holds the data and collaborators that every row needs, so one instance can be called once per
 * index. items is indexed directly, so index must lie in 0 until items.size, or invoke throws.
 */
class BookShelfNovelItem(
    private val items: List<Novel>,
    private val composeViewModel: ComposeViewModel,
    private val activity: FragmentActivity,
    private val editingMode: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val row = @Composable {
            // The pointerInput key is the Novel itself. When a different Novel arrives at this
            // index, tap detection restarts and opens that novel instead of the one captured
            // earlier.
            Row(
                modifier = fillMaxWidthModifier
                    .height(80.dp)
                    .pointerInput(item) { detectOpenNovelTap(composeViewModel, activity, item) },
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // An empty cover string means there is no image to load. A rounded box with the
                // title stands in for it, at the same 60 by 80 dp size that BasicAsyncImage is
                // given below.
                if (item.cover.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .size(60.dp, 80.dp)
                            .background(AppColors.ThemeColor13, RoundedCornerShape(8.dp))
                            .padding(10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = item.title,
                            color = AppColors.ThemeColor08,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                        )
                    }
                } else {
                    BasicAsyncImage(activity, item.cover, DpSize(60.dp, 80.dp))
                }
                // weight(1f) gives the text column all the width left after the cover and the
                // trailing control. The one-line ellipsis on the title keeps long names from
                // making the row taller.
                Column(
                    modifier = fillMaxHeightModifier
                        .weight(1f)
                        .padding(vertical = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.title,
                        color = AppColors.ThemeColor08,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The weighted spacer takes whatever height the column has left, pushing the
                    // progress and status lines to the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    // A zero totalChapterNum is treated as not started. Otherwise durChapterIndex
                    // is zero-based, so index 4 of 20 chapters reads "5章/20章".
                    Text(
                        text = if (item.totalChapterNum != 0) "${item.durChapterIndex + 1}章/${item.totalChapterNum}章" else "未读",
                        color = AppColors.ThemeColor09,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "已完结",
                        color = AppColors.ThemeColor09,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                    )
                }
                // In editing mode the check image shows item.deleted, and its own tap toggles that
                // flag through ToggleDeletedAction. Outside editing mode, the continue-reading
                // hint appears only when the chapter count is non-zero, the same test the progress
                // text uses.
                if (editingMode.value) {
                    Image(
                        painter = painterResource(id = if (item.deleted) R.drawable.bs_novel_checked else R.drawable.bs_novel_unchecked),
                        contentDescription = null,
                        modifier = Modifier.pointerInput(item) {
                            detectToggleDeletedTap(item, composeViewModel)
                        }
                    )
                } else {
                    if (item.totalChapterNum != 0) {
                        Row(
                            modifier = Modifier.align(Alignment.Bottom),
                            horizontalArrangement = Arrangement.spacedBy(3.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = "继续阅读",
                                color = AppColors.ThemeColor07,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                            )
                            Image(
                                painter = painterResource(id = R.drawable.bs_continue_read),
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
        row()
    }

}
