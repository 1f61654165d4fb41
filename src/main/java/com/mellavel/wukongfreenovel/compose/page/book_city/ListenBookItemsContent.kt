/*
 * Renders one row of novel cards for a lazy list, where items holds the rows and each row is a
 * list of Novel. Each novel becomes a 166dp-wide column. The column shows its cover with a
 * listen-count badge laid over it, then its title and type. Tapping a card calls
 * composeViewModel.openNovel with fragmentActivity, the novel and true. The listen count is random
 * display text made when the card first composes, not data taken from the novel. The row lays out
 * however many novels it is given, 15dp apart, and does no wrapping or splitting itself.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.data.bean.Novel
import java.util.Locale
import kotlin.random.Random

internal class ListenBookItemsContent(
    private val items: List<List<Novel>>,
    private val composeViewModel: ComposeViewModel,
    private val fragmentActivity: FragmentActivity
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val rowNovels = items[index]
        Row(
            modifier = fillMaxWidthModifier,
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top,
        ) {
            rowNovels.forEach { novel ->
                Column(modifier = Modifier
                    .width(166.dp)
                    .pointerInput(novel) {
                        detectTapGestures(onTap = {
                            composeViewModel.openNovel(
                                fragmentActivity, novel, true
                            )

                        })
                    }, verticalArrangement = Arrangement.spacedBy(15.dp), horizontalAlignment = Alignment.Start
                ) {
                    // The number is drawn in the range [1.0, 3000.0) and kept by remember for as
                    // long as this novel's card stays composed. Leaving and re-entering
                    // composition draws a new one. For example, 1234.56 formats as "1234.6万", or
                    // with a comma in locales that use one. A draw of 2999.96 rounds up to
                    // "3000.0万".
                    val listenCountText = remember(novel) {
                        val randomDouble = Random.nextDouble(1.0, 3000.0)
                        mutableStateOf(
                            String.format(
                                Locale.getDefault(),
                                "%.1f万",
                                randomDouble
                            )
                        )
                    }
                    // TopStart puts the cover at the origin, and the badge then aligns itself to
                    // the cover's bottom-end corner.
                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                        BasicAsyncImage(
                            fragmentActivity,
                            novel.cover,
                            DpSize(166.dp, 166.dp)
                        )
                        // The first padding sets the badge 5dp in from the corner. The background
                        // then paints the pill, and the second padding spaces the content inside
                        // it.
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 5.dp, bottom = 5.dp)
                                .background(
                                    AppColors.ThemeColor14,
                                    CircleShape
                                )
                                .padding(horizontal = 7.dp, vertical = 3.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null content description leaves the icon out of accessibility; the
                            // count beside it carries the meaning.
                            Image(
                                painterResource(R.mipmap.ima_listen_listen),
                                null
                            )
                            Text(
                                text = listenCountText.value,
                                color = Color.White,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.W400,
                                lineHeight = 11.sp
                            )
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title is held to one line with an ellipsis so every card keeps the
                        // same height above the type line.
                        Text(
                            text = novel.title,
                            color = AppColors.ThemeColor08,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The type text has no maxLines, so a long value wraps and makes this card
                        // taller than its neighbours.
                        Text(
                            text = novel.type,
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
