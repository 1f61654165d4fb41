/*
 * Renders one lazy-list row of drama covers. The entry at the given index must be a list of
 * DJXDrama, and each drama becomes a fixed-width column with a cover, a corner label, a title line
 * and a type and episode line. A tap hands the drama to DramaDetailActivity through its static
 * pendingDrama and enterFrom fields before launching it. Those fields must be set before launch is
 * called. The same FragmentActivity serves both image loading and navigation.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.basic.InfoText
import com.mellavel.wukongfreenovel.compose.basic.TitleText
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailActivity
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

internal class DramaRowItemContent(
    private val items: List<Any>,
    private val fragmentActivity: FragmentActivity
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Generics are erased, so this cast checks only that the entry is a List. A wrong element
        // type fails later, when an element is read as DJXDrama.
        @Suppress("UNCHECKED_CAST")
        val it = items[index] as List<DJXDrama>
        // SpaceBetween places the first and last columns at the row edges and spreads any others
        // evenly. A single drama sits at the start.
        Row(
            modifier = fillMaxWidthModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The tap handler is keyed on the drama, so it restarts when this slot shows a
            // different drama. Without that key it would keep opening the old one.
            it.forEach { item ->
                Column(
                    modifier = Modifier
                        .width(107.dp)
                        .pointerInput(item) {
                            // Tapping a cover opens the drama detail screen for that drama
                            detectTapGestures(onTap = {
                                DramaDetailActivity.pendingDrama = item
                                DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                                DramaDetailActivity.DramaDetailNavigator.launch(fragmentActivity)
                            })
                        },
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The Box stacks the label image on top of the cover. The label is pinned to
                    // the cover's bottom-left corner with a 5dp inset.
                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                        BasicAsyncImage(
                            fragmentActivity = fragmentActivity,
                            coverUrl = item.coverImage,
                            size = DpSize(108.dp, 144.dp)
                        )
                        Image(
                            painter = painterResource(id = R.mipmap.icon_drama_labe),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(start = 5.dp, bottom = 5.dp)
                        )
                    }

                    TitleText(item.title, 1)
                    // Joins type and total with a middle dot and appends the episode suffix. For
                    // example, type "Romance" and total 60 give "Romance·60集".
                    InfoText("${item.type}·${item.total}集", 1)
                }
            }
        }
    }
}
