/*
 * Draws one lazy-list row for the novel at a given index. The cover image, with a random collect
 * count, sits on the left. To its right is a column: the title and a random score on one line,
 * then the author and intro beneath. A tap anywhere on the row passes the item and the fragment to
 * saveCollectAndNavigate. The shared refreshBottom flag, flipped by RefreshBottomTapGesture,
 * decides when the count is regenerated. The score depends only on which Novel is shown.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.compose.basic.InfoText
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.module.book_listen.BookListenNavigator.Companion.saveCollectAndNavigate
import io.legado.app.data.bean.Novel
import java.util.Locale
import kotlin.random.Random

internal class NovelItemContent(
    val items: List<Any?>,
    val refreshBottom: MutableState<Boolean>,
    val fragment: BookListenFragment,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope,index: Int) {
        // Every entry of items must be a Novel; any other entry, null included, makes this cast
        // throw.
        val item = items[index] as Novel
        // Random display figures; the count is regenerated whenever refreshBottom toggles
        val collectNumber = remember(refreshBottom.value) { mutableStateOf(
            String.format(Locale.getDefault(), "%.1f万", Random.nextDouble(1.0,3000.0))) }
        // Keyed on the item, so the score stays the same across recompositions while the same
        // Novel is shown, and a different Novel gets a new value in 7.0 to 9.9; for example, 8.349
        // formats as "8.3分".
        val score = remember(item) { mutableStateOf(
            String.format(Locale.getDefault(), "%.1f分", Random.nextDouble(7.0,9.9))) }
        Row(
            modifier = fillMaxWidthModifier.pointerInput(item) {
                detectTapGestures(
                    onTap = {
                        saveCollectAndNavigate(item, fragment)
                    }
                )
            },
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Reading collectNumber.value here makes this call recompose when a new count string
            // is stored.
            NovelImage(
                fragment.requireActivity(),
                item.cover,
                collectNumber.value
            )
            Column(
                modifier = Modifier
                    .then(fillMaxWidthModifier)
                    .padding(horizontal = 0.dp, vertical = 5.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = fillMaxWidthModifier,
                    horizontalArrangement = Arrangement
                        .spacedBy(30.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Weight 1 gives the title whatever width the score leaves, and its single
                    // ellipsized line keeps the score from being pushed out of the row.
                    Text(
                        modifier = Modifier.weight(1.0f),
                        text = item.title,
                        color = AppColors.ThemeColor08,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = score.value,
                        color = AppColors.ThemeColor16,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500
                    )
                }
                InfoText(item.author, 1)
                InfoText(item.intro, 3)
            }
        }
    }

}
