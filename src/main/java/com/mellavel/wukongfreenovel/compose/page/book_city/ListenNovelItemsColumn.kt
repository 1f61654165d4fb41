/*
 * Renders each novel in the given state as one tappable row, directly inside the caller's flow
 * column, so the parent's flow layout decides how rows wrap into columns. Each row stacks a
 * lock-style badge over the cover image and places a column beside it with a ranked, single-line
 * title and a small type tag. The text column's width is a quarter of listenTabItemWidthDp, so
 * changing that state recomposes the rows. A tap calls composeViewModel.openNovel with the
 * activity, the novel and true.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.detectClickGestures
import io.legado.app.data.bean.Novel

/**
 * The opt-in is required because FlowColumnScope belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowColumnScope.ListenNovelItemsColumn(
    novelList: MutableState<List<Novel>>,
    composeViewModel: ComposeViewModel,
    fragmentActivity: FragmentActivity,
    listenTabItemWidthDp: MutableState<Dp>,
) {
    // The list position doubles as the rank shown in the title, so the order of novelList sets the
    // numbering. An empty list emits nothing.
    novelList.value.forEachIndexed { index, novel ->
        Row(
            modifier = Modifier.pointerInput(novel) {
                detectClickGestures { composeViewModel.openNovel(fragmentActivity, novel, true) }
            },
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box overlays its children in order, so the badge declared after the cover is
            // drawn on top of it.
            Box {
                BasicAsyncImage(
                    fragmentActivity = fragmentActivity,
                    coverUrl = novel.cover,
                    size = DpSize(60.dp, 80.dp)
                )
                // The badge is pinned to the cover's bottom-end corner with a 5.dp inset from both
                // edges.
                Image(
                    painter = painterResource(id = R.drawable.listen_suo),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = 5.dp,
                            bottom = 5.dp
                        )
                )
            }
            // A quarter of the shared width: for example, 400.dp gives a 100.dp text column, and
            // longer titles are cut to fit it.
            Column(
                modifier = Modifier.width(listenTabItemWidthDp.value / 4),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val text = buildAnnotatedString {
                    // Ranks for indices 0 to 2 (shown as 1 to 3) use ThemeColor10, and every later
                    // rank uses ThemeColor09.
                    withStyle(
                        style = SpanStyle(
                            color = if (index < 3) AppColors.ThemeColor10 else AppColors.ThemeColor09,
                            fontWeight = FontWeight.W600
                        )
                    ) {
                        // The rank is 1-based, so index 0 shows "1", followed by three spaces
                        // before the title.
                        append("${index + 1}   ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.ThemeColor08,
                            fontWeight = FontWeight.W500
                        )
                    ) {
                        append(novel.title)
                    }
                }
                // With maxLines 1 and Ellipsis, the rank and title share one line, and the title
                // end is truncated at the column width.
                Text(
                    text = text,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The background comes before the padding in the modifier chain, so the rounded
                // tag colour also fills the 6.dp by 2.dp padding around the type.
                Text(
                    text = novel.type,
                    modifier = Modifier
                        .background(
                            color = AppColors.ThemeColor12,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = AppColors.ThemeColor09,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 11.sp
                )
            }
        }
    }
}
