/*
 * Renders one pill-shaped drama tab in a lazy row, using the String stored at the given index as
 * its label. When dramaTabIndex equals this index, the text and background switch to the selected
 * colors. A tap launches a coroutine on the given scope to move dramaPagerState to the same index,
 * so tab positions must match pager page indices. This class only reads dramaTabIndex, so the
 * highlight follows whichever code writes that state.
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

internal class DramaTabItemContent(
    private val items: List<Any>,
    private val dramaTabIndex: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val dramaPagerState: PagerState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the entry at this index is not a String.
        val tabName = items[index] as String
        // Reading dramaTabIndex.intValue during composition makes this chip recompose whenever the
        // selected tab changes.
        Text(
            text = tabName,
            color = if (dramaTabIndex.intValue == index) AppColors.ThemeColor08 else AppColors.ThemeColor09,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 12.sp,
            modifier = Modifier
                .background(
                    color = if (dramaTabIndex.intValue == index) AppColors.ThemeColor07 else AppColors.ThemeColor12,
                    shape = CircleShape
                )
                .padding(horizontal = 18.dp, vertical = 8.dp)
                .pointerInput(Unit) {
                    // Tapping a tab moves the drama pager to that tab's page
                    detectTapGestures(onTap = {
                        coroutineScope.launch {
                            // scrollToPage is a suspend call that jumps straight to the page
                            // without animation. It needs a coroutine because the tap callback is
                            // not a suspend context.
                            dramaPagerState.scrollToPage(index)
                        }
                    })
                }
        )
    }
}
