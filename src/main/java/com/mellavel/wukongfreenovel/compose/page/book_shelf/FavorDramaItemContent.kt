/*
 * Renders one row of favorited dramas inside a lazy list. Each call picks a row from the
 * pre-grouped items by index and lays its dramas out side by side, each as a cover, a title and an
 * episode line. Tapping a column hands the drama to HistoryDramaOpenTapAction. While the shared
 * editing-mode state is true, a select icon sits on the cover; its taps flip the drama's selected
 * flag and move the view model's selected count up or down to match.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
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
import com.mellavel.wukongfreenovel.data.bean.MyDJXDrama
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

/**
 * items holds rows already grouped, one inner list per row. dramaEditingMode is read during
 * composition, so flipping it recomposes the select icons.
 */
class FavorDramaItemContent(
            val items: List<List<MyDJXDrama>>,
            val fragmentActivity: FragmentActivity,
            val dramaEditingMode: State<Boolean>,
            private val composeViewModel: ComposeViewModel
        ) {
            /**
             * Called once per lazy item with its index, which must lie within items or the list
             * lookup throws.
             */
            @Composable
            operator fun invoke(scope: LazyItemScope, index: Int) {
                var item = items[index]
                Row(
                    modifier = fillMaxWidthModifier,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (drama in item) {
                        // Keying by title lets each drama's composition state, including its
                        // pointer handlers and icon animation, follow it if the row's order
                        // changes.
                        key(drama.title) {
                            // pointerInput is keyed on drama, so gesture detection restarts with a
                            // fresh tap action whenever a different drama lands in this slot.
                            Column(
                                modifier = Modifier
                                    .width(110.dp)
                                    .pointerInput(drama) { detectTapGestures(onTap = HistoryDramaOpenTapAction(drama, fragmentActivity)) },
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Box(contentAlignment = Alignment.TopStart) {
                                    BasicAsyncImage(
                                        fragmentActivity,
                                        drama.coverImage,
                                        DpSize(110.dp, 145.dp)
                                    )

                                    // Visible only in editing mode. The icon is pinned to the
                                    // cover's bottom-end corner, 5dp in from the end and bottom
                                    // edges, so it overlays the image.
                                    androidx.compose.animation.AnimatedVisibility(
                                        visible = dramaEditingMode.value,
                                        modifier = Modifier
                                            .align(Alignment.BottomEnd)
                                            .padding(
                                                start = 0.dp,
                                                top = 0.dp,
                                                end = 5.dp,
                                                bottom = 5.dp
                                            )
                                            .pointerInput(drama) {
                                                // The toggle runs before the branch, so the branch
                                                // sees the new state. An unselected drama becomes
                                                // selected and takes the increment call; a selected
                                                // one takes the decrement call. This keeps the count
                                                // paired with each flip.
                                                detectTapGestures(
                                                    onTap = {
                                                        drama.selected =
                                                            !drama.selected
                                                        if (drama.selected) {
                                                            composeViewModel.incrementSelectedCount()
                                                        } else {
                                                            composeViewModel.decrementSelectedCount()
                                                        }
                                                    }
                                                )
                                            }
                                    ) {
                                        DramaSelectIcon(drama)
                                    }
                                }

                                // The title is clipped to one line with an ellipsis, so every
                                // column keeps the same text height.
                                Text(
                                    text = drama.title,
                                    color = AppColors.TitleText,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W500,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    minLines = 1,
                                )
                                // Shows episode progress as current over total; for example, index
                                // 3 and total 80 render as 3集/80集.
                                Text(
                                    text = "${drama.index}集/${drama.total}集",
                                    color = AppColors.subtitleText,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W400,
                                )
                            }
                        }
                    }
                }
            }
        }
