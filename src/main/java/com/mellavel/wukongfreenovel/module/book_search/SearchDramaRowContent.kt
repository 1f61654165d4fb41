/*
 * Draws one row of drama search results inside a lazy list. Each drama becomes a 166dp-wide card:
 * a cover with a centered play icon and a dark bottom strip holding a random play count, then the
 * title and a type and episode line. Both text lines are highlighted against the shared search
 * text. Tapping a card stores the drama and entry source in DramaDetailActivity's static fields
 * before launching that screen. The search text and tab index are shared state, so their changes
 * recompose the row.
 */
package com.mellavel.wukongfreenovel.module.book_search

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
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
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailActivity
import com.mellavel.wukongfreenovel.module.book_search.BookSearchContent.Companion.highlightMatch
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import java.util.Locale
import kotlin.random.Random

/**
 * Renders one row of search results for a lazy list, where items[index] holds the dramas placed
 * side by side in that row.
 */
internal class SearchDramaRowContent(
    private val items: List<List<DJXDrama>>,
    private val activity: FragmentActivity,
    private val searchValue: MutableState<String>,
    private val searchTabIndex: MutableIntState
) {

    /**
     * Called once per lazy-list item. scope is accepted but not used, and index selects the row
     * from items.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items; an empty inner list yields an empty row.
        val item = items[index]
        // The 15dp gaps sit between cards only. Top alignment keeps cards of different heights
        // flush at their tops.
        Row(
            modifier = fillMaxWidthModifier,
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {

            item.forEach drama@{ drama ->
                // Random play count shown on the cover, kept per drama
                val playCount = remember(drama) {
                    // nextDouble returns a value from 1.0 up to but not including 3000.0,
                    // formatted with one decimal, so 1234.56 becomes "1234.6万播放". The default
                    // locale may use a comma as the decimal mark. Being remembered rather than
                    // saved, the value changes whenever the row leaves the composition and comes
                    // back, for example after scrolling away.
                    mutableStateOf(
                        "%.1f万播放".format(
                            Locale.getDefault(),
                            Random.nextDouble(1.0, 3000.0)
                        )
                    )
                }

                Column(
                    modifier = Modifier
                        .width(166.dp)
                        .pointerInput(drama) {
                            detectTapGestures {
                                // Both static fields are assigned before start so they are already
                                // set when the detail screen launches.
                                DramaDetailActivity.pendingDrama = drama
                                DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                                // The detail screen is expected to read pendingDrama and enterFrom
                                // once started, so the order of these three lines matters.
                                DramaDetailActivity.DramaDetailNavigator.launch(activity)
                            }
                        },
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The cover's 166 by 221 dp size fixes the card's image area whatever the
                        // source picture's size.
                        BasicAsyncImage(
                            fragmentActivity = activity,
                            coverUrl = drama.coverImage,
                            size = DpSize(166.dp, 221.dp)
                        )

                        // Centered over the cover by the Box's align modifier.
                        Image(
                            painter = painterResource(id = R.drawable.ic_local_drama_item_play),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center)
                        )
                        // Bottom-aligned strip whose bottom corners are rounded to 8.dp; alpha
                        // 0x99 is 153/255, about 60% black.
                        Row(
                            modifier = fillMaxWidthModifier
                                .align(Alignment.BottomCenter)
                                .background(
                                    AppColors.ThemeColor14,
                                    RoundedCornerShape(
                                        topStart = 0.dp, topEnd = 0.dp,
                                        bottomStart = 8.dp, bottomEnd = 8.dp
                                    )
                                )
                                .padding(horizontal = 15.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painter = painterResource(id = R.drawable.ic_play_fast_c), contentDescription = null)
                            // Reads the remembered state, so it keeps the same text across
                            // recompositions of this card.
                            Text(
                                text = playCount.value,
                                color = Color.White, fontSize = 11.sp,
                                fontWeight = FontWeight.W400
                            )
                        }
                    }



                    // Passing the state itself lets highlightMatch follow each change to the
                    // search text.
                    Text(text = highlightMatch(searchValue, drama.title),
                        color = AppColors.mainTitleColor, fontSize = 16.sp,
                        fontWeight = FontWeight.W500, overflow = TextOverflow.Ellipsis,
                        maxLines = 1, minLines = 1)
                    // Highlighting runs on the combined type and episode text too, so a query
                    // matching the type is marked here. For example, when searchTabIndex is 1,
                    // maxLines and minLines are both 1. On any other tab both are 2, which
                    // reserves two lines even for short text and keeps cards in a row at equal
                    // height.
                    Text(text = highlightMatch(searchValue, "${drama.type}·${drama.total}集"),
                        color = AppColors.subTitleColor,
                        fontSize = 12.sp, fontWeight = FontWeight.W400,
                        modifier = Modifier.padding(end = 15.dp), overflow = TextOverflow.Ellipsis,
                        maxLines = if (searchTabIndex.intValue == 1) 1 else 2,
                        minLines = if(searchTabIndex.intValue == 1) 1 else 2)

                }
            }


        }

    }
}
