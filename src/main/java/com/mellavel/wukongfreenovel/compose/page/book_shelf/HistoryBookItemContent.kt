/*
 * Draws one row of the novel reading-history list for a Novel taken by index from items, for use
 * as a lazy list item. Tapping the row goes through HistoryNovelOpenTapGesture to
 * HistoryNovelOpenTapAction. The trailing control depends on editingMode. In edit mode a checkbox
 * image flips the novel's deleted flag and moves the selected count in composeViewModel through
 * HistoryNovelDeleteTapGesture. Otherwise a button runs AddToShelfAction. Apart from the
 * constructor values, the row reads only fields of the Novel and editingMode.value.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxHeightModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.expansion.formatRelativeDay
import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel

/**
 * Holds the inputs shared by every row; editingMode is a State, so reading its value inside invoke
 * makes each row recompose when edit mode is switched on or off.
 */
internal class HistoryBookItemContent(
    private val items: List<Novel>,
    private val composeViewModel: ComposeViewModel,
    private val fragmentActivity: FragmentActivity,
    private val readViewModel: ReadViewModel,
    private val pagerIndex: Int,
    private val editingMode: State<Boolean>,
) {
    /**
     * index must be a valid position in items, or items[index] throws, so the caller's item count
     * has to match this list.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val novel = items[index]
        // pointerInput is keyed on the novel, so a row that shows another novel restarts the
        // gesture block with it.
        Row(
            modifier = fillMaxWidthModifier
                .height(80.dp)
                .pointerInput(
                    novel,
                    HistoryNovelOpenTapGesture(
                        novel,
                        composeViewModel,
                        fragmentActivity,
                        readViewModel
                    )
                ),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cover area is 60 by 80 dp; the badge added later in the same Box is drawn over
            // its bottom-end corner because Box stacks children in order.
            Box(contentAlignment = Alignment.TopStart) {
                // An empty cover string gets a colored placeholder of the same 60 by 80 dp showing
                // the title, so rows keep one size whether or not an image exists.
                if (novel.cover.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .size(60.dp, 80.dp)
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
                    BasicAsyncImage(fragmentActivity, novel.cover, DpSize(60.dp, 80.dp))
                }

                // The badge appears only when pagerIndex is 1; any other pager index draws the
                // cover alone.
                if (pagerIndex == 1) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 5.dp, bottom = 5.dp),
                        painter = painterResource(id = R.drawable.icon_novel_iden),
                        contentDescription = null
                    )
                }
            }
            // weight(1f) gives the text column all the width left after the cover, the 15 dp gaps
            // and the trailing control.
            Column(
                modifier = fillMaxHeightModifier
                    .weight(1f)
                    .padding(vertical = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One ellipsized line keeps a long title from pushing the two lines below out of
                // the 80 dp row.
                Text(
                    text = novel.title,
                    color = AppColors.ThemeColor08,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The weighted spacer pushes the chapter and time lines to the bottom of the
                // column and leaves the title at the top.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = novel.durChapterTitle,
                    color = AppColors.ThemeColor09,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                )

                Spacer(modifier = Modifier.height(5.dp))

                // durChapterTime goes to formatRelativeDay unscaled, unlike the drama row, which
                // multiplies its actionTime by 1000 first.
                Text(
                    text = "浏览时间：${novel.durChapterTime.formatRelativeDay()}",
                    color = AppColors.ThemeColor09,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                )
            }
            // Reading editingMode.value here switches the trailing control between the selection
            // checkbox and the shelf button.
            if (editingMode.value) {
                // The checkbox has its own pointerInput keyed on the novel, and its image reflects
                // novel.deleted, which HistoryNovelDeleteTapAction flips on each tap.
                Image(
                    modifier = Modifier
                        .pointerInput(novel, HistoryNovelDeleteTapGesture(novel, composeViewModel)),
                    painter = painterResource(id = if (novel.deleted) R.drawable.btn_history_check else R.drawable.btn_history_uncheck),
                    contentDescription = null
                )
            } else {
                // Colors invert with novel.collect. A collected novel gets a transparent fill and
                // a ThemeColor08 border. An uncollected one gets a ThemeColor07 fill and a
                // transparent border. The label comes from CollectButtonLabel with the same novel.
                Button(
                    onClick = AddToShelfAction(
                        novel,
                        composeViewModel,
                        fragmentActivity,
                        readViewModel
                    ),
                    modifier = Modifier.size(75.dp, 35.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor =
                            if (novel.collect) Color.Transparent
                            else AppColors.ThemeColor07
                    ),
                    border = BorderStroke(
                        width = 1.dp,
                        color =
                            if (!novel.collect) Color.Transparent
                            else AppColors.ThemeColor08
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = { CollectButtonLabel(novel)(this) }
                )
            }
        }
    }
}
