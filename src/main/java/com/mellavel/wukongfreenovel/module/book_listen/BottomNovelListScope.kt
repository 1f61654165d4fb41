/*
 * Builds lazy-list content as a function object: a header row, then one row per novel in the
 * shared state. The state pair supplies both the header title (first) and the novels (second).
 * Tapping the header's refresh control toggles refreshBottom. That same flag is passed to every
 * NovelItemContent row.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.data.bean.Novel

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed directly as a lazy list's
 * content lambda.
 */
class BottomNovelListScope(
    private val bottomNovelList: MutableState<Pair<String, List<Novel>>>,
    private val refreshBottom: MutableState<Boolean>,
    private val fragment: BookListenFragment
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            Box(
                modifier = fillMaxWidthModifier,
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = bottomNovelList.value.first,
                    color = AppColors.ThemeColor08,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .pointerInput(Unit) {
                            // Tapping flips the flag that triggers reloading the bottom list
                            detectTapGestures {
                                // Negating rather than setting true guarantees each tap changes
                                // the value, so every repeated tap is seen as a new change.
                                refreshBottom.value = !refreshBottom.value
                            }
                        },
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(id = R.drawable.ic_refresh), contentDescription = null)
                    Text(
                        text = "换一换",
                        color = AppColors.ThemeColor09,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400
                    )
                }
            }
        }
        // The item count is read from the current state value, so replacing the pair changes how
        // many rows are emitted.
        lazyListScope.items(bottomNovelList.value.second.size) {
            // A NovelItemContent is built per row and invoked at once with the item scope and
            // index; it gets the whole list, not one novel.
            NovelItemContent(bottomNovelList.value.second, refreshBottom, fragment)(this, it)
        }
    }
}
