/*
 * Adds one lazy-list entry per novel to the receiving LazyListScope, so it can only be called from
 * a lazy list's content block. Each entry is a vertical stack: a 90×120 dp cover with a badge laid
 * over its top-right corner, then a 90 dp wide block of text. The ComposeViewModel and
 * FragmentActivity are not stored; they are only passed on to the image loader and to the tap
 * handler.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import io.legado.app.data.bean.Novel

// Cover card with a "推荐" badge, title and type; tapping opens the novel
fun LazyListScope.recommendNovelItems(
    novels: List<Novel>,
    composeViewModel: ComposeViewModel,
    fragmentActivity: FragmentActivity
) {
    // No key is given, so entries are tracked by their position in novels rather than by novel
    // identity.
    items(novels) { novel ->
        Column(
            modifier = Modifier.pointerInput(novel) {
                // Keying pointerInput on novel restarts the detector when this slot shows a
                // different novel, so a tap opens the current novel instead of one captured
                // earlier.
                detectTapGestures(onTap = {
                    composeViewModel.openNovel(fragmentActivity, novel, false)
                })
            },
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Box draws its children in order, so the badge declared after the cover is painted on
            // top of it.
            Box {
                BasicAsyncImage(fragmentActivity, novel.cover, DpSize(90.dp, 120.dp))
                // Only the top-end and bottom-start corners are rounded, and the other two stay
                // square, so the badge sits flush against the cover's corner.
                Box(
                    modifier = Modifier
                        .size(38.dp, 23.dp)
                        .background(
                            AppColors.ThemeColor10,
                            RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp)
                        )
                        .align(Alignment.TopEnd),
                    contentAlignment = Alignment.Center
                ) {
                    // White 11 sp text is centred in the 38×23 dp badge by contentAlignment.
                    Text(
                        "推荐",
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.W500
                    )
                }
            }
            // The width matches the 90 dp cover, so long titles wrap under the cover instead of
            // widening the whole entry.
            Column(
                modifier = Modifier.width(90.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The title is cut to two lines with an ellipsis. The type below it gets one line,
                // so each text block has a bounded height.
                Text(
                    novel.title,
                    color = AppColors.TitleText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Text(
                    novel.type,
                    color = AppColors.SubText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
