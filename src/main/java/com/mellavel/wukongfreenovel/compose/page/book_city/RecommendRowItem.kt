/*
 * Adds one full-width, 120 dp tall row per novel to a lazy list, with the cover on the left and a
 * text column on the right. Only the cover, title and intro come from Novel. The score and status
 * line are random text, built once per novel and held with remember. Because remember state lives
 * only while the item stays composed, a row that is scrolled away and disposed may show new
 * numbers when it comes back.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import java.util.Locale
import kotlin.random.Random

// List row with cover, title, a random score, intro and a random status line; tapping opens the novel
fun LazyListScope.recommendRowItems(
    novels: List<Novel>,
    composeViewModel: ComposeViewModel,
    fragmentActivity: FragmentActivity
) {
    items(novels) { novel ->
        val score by remember(novel) {
            // nextDouble(9.0, 9.9) returns a value from 9.0 up to but not including 9.9. Rounding
            // with %.1f can still print 9.9: 9.87 becomes "9.9分". The default locale picks the
            // decimal mark, so a German device shows "9,4分".
            mutableStateOf(String.format(Locale.getDefault(), "%.1f分", Random.nextDouble(9.0, 9.9)))
        }
        val status by remember(novel) {
            // Both upper bounds are exclusive, so the word count runs 10–499 and the readers 1–49;
            // for example "完结·123万字·7万人在读".
            mutableStateOf("完结·${Random.nextInt(10, 500)}万字·${Random.nextInt(1, 50)}万人在读")
        }
        // The row height equals the cover height, so the cover fills the row from top to bottom.
        Row(
            modifier = fillMaxWidthModifier
                .height(120.dp)
                .pointerInput(novel) {
                    // As with the card items, keying on novel keeps the tap bound to the novel now
                    // shown in this row.
                    detectTapGestures(onTap = {
                        composeViewModel.openNovel(fragmentActivity, novel, false)
                    })
                },
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            BasicAsyncImage(fragmentActivity, novel.cover, DpSize(90.dp, 120.dp))
            Column {
                // The title's weight(1f) takes whatever width is left after the score and the 30
                // dp gap, so a long title wraps rather than pushing the score out.
                Row(horizontalArrangement = Arrangement.spacedBy(30.dp)) {
                    // minLines = 2 keeps a short title two lines tall, so the intro and status
                    // start at the same height in every row.
                    Text(
                        novel.title,
                        modifier = Modifier.weight(1f),
                        color = AppColors.TitleText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        minLines = 2
                    )
                    Text(
                        score,
                        color = AppColors.ScoreText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500
                    )
                }
                Spacer(Modifier.height(10.dp))
                // The intro also has exactly two lines of height: minLines pads it and maxLines
                // cuts it, with an ellipsis, at two.
                Text(
                    novel.intro,
                    modifier = Modifier.padding(end = 15.dp),
                    color = AppColors.SubText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2
                )
                Spacer(Modifier.height(20.dp))
                // The end padding leaves 15 dp of space at the right edge, and the status is cut
                // to one line.
                Text(
                    status,
                    modifier = Modifier.padding(end = 15.dp),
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
