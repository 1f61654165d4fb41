/*
 * Draws one row of the drama viewing-history list for a DJXDrama taken by index from items. When
 * the row enters composition, LaunchedEffect starts DramaLogCoroutine. Tapping the row opens the
 * drama detail screen through HistoryDramaOpenTapGesture. The trailing button runs
 * FavorToggleAction, which receives the drama together with a local buttonState. The button's
 * colors and label follow that state rather than the drama directly.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxHeightModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.expansion.formatRelativeDay
import com.bytedance.sdk.djx.model.DJXDrama

/**
 * Unlike the novel row, this one has no edit mode and no pager index, and every drama row draws
 * the badge.
 */
internal class HistoryDramaItemContent(
    private val items: List<DJXDrama>,
    private val fragmentActivity: FragmentActivity,
    private val composeViewModel: ComposeViewModel,
) {
    /**
     * index must be a valid position in items, or items[index] throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val drama = items[index]
        // Keyed on the drama, this effect runs DramaLogCoroutine when the item enters composition
        // and again when another drama takes this slot.
        LaunchedEffect(drama, DramaLogCoroutine(drama))
        // The state is seeded from drama.isFavor and seeded again when the drama or its isFavor
        // changes. The button reads this state instead.
        val buttonState = remember(drama, drama.isFavor) { mutableStateOf(drama.isFavor) }
        Row(
            modifier = fillMaxWidthModifier
                .height(80.dp)
                .pointerInput(
                    drama,
                    HistoryDramaOpenTapGesture(drama, fragmentActivity)
                ),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge is drawn after the cover in the same Box, so it sits on top of the cover's
            // bottom-end corner.
            Box(contentAlignment = Alignment.TopStart) {
                // There is no placeholder branch here: coverImage is always handed to
                // BasicAsyncImage.
                BasicAsyncImage(fragmentActivity, drama.coverImage, DpSize(60.dp, 80.dp))
                Image(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 5.dp, bottom = 5.dp),
                    painter = painterResource(id = R.drawable.icon_novel_iden),
                    contentDescription = null
                )
            }
            // weight(1f) gives the column the width left over by the cover, the 15 dp gaps and the
            // 75 dp button.
            Column(
                modifier = fillMaxHeightModifier
                    .weight(1f)
                    .padding(vertical = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Limited to one ellipsized line so the progress and time lines still fit in the
                // 80 dp row.
                Text(
                    text = drama.title,
                    color = AppColors.ThemeColor08,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Pushes the progress and time lines to the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                // Shows progress as index over total episodes; for example, index 3 and total 40
                // read as 3集/40集.
                Text(
                    text = "${drama.index}集/${drama.total}集",
                    color = AppColors.ThemeColor09,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                )

                Spacer(modifier = Modifier.height(5.dp))

                // actionTime is multiplied by 1000 before formatting, so a stored 90 is passed as
                // 90000.
                Text(
                    text = "浏览时间：${(drama.actionTime * 1000L).formatRelativeDay()}",
                    color = AppColors.ThemeColor09,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                )
            }
            // Colors follow buttonState.value. True gives a transparent fill with a ThemeColor08
            // border, and false gives a ThemeColor07 fill with a transparent border.
            // FavorButtonLabel reads the same state, so fill, border and label stay in step.
            Button(
                onClick = FavorToggleAction(drama, buttonState, fragmentActivity, composeViewModel),
                modifier = Modifier.size(75.dp, 35.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor =
                        if (buttonState.value) Color.Transparent
                        else AppColors.ThemeColor07
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color =
                        if (!buttonState.value) Color.Transparent
                        else AppColors.ThemeColor08
                ),
                contentPadding = PaddingValues(0.dp),
                content = { FavorButtonLabel(buttonState)(this) }
            )
        }
    }
}
