/*
 * Draws one pill-shaped category tab in a lazy row and ties it to a pager. Both the background and
 * text colours compare popularTabIndex with this tab's index, so reading that state during
 * composition recomposes each tab when the selection changes. A tap does not change
 * popularTabIndex itself. It launches an animated pager scroll in the supplied coroutine scope,
 * and the highlight moves only when that state is updated.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 热门分类标签：选中项高亮，点击时让 pager 滚动到对应页
 */
class ItemsIndexedContent(
    private val items: List<Any?>,
    private val popularTabIndex: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The cast throws ClassCastException for any element that is not a String, null included.
        // After it, item can be passed straight to Text as a String.
        item as String
        Text(
            modifier = Modifier
                .background(
                    color = if (popularTabIndex.intValue == index) AppColors.ThemeColor07 else AppColors.ThemeColor12,
                    shape = CircleShape,
                )
                .padding(
                    horizontal = 18.dp,
                    vertical = 7.dp,
                )
                .pointerInput(Unit) {
                    // The pointerInput key is Unit, so this detector starts once for the node and
                    // keeps the index and scope it captured at that time.
                    detectTapGestures(
                        onTap = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends until the animation ends, so it
                                // must run in a launched coroutine rather than directly in the tap
                                // callback.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                    )
                },
            text = item,
            color = if (popularTabIndex.intValue == index) AppColors.ThemeColor08 else AppColors.ThemeColor09,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 12.sp,
        )
    }
}
