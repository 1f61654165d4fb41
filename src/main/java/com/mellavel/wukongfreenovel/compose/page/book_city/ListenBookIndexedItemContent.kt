/*
 * Draws one tab chip in a row of listen categories, shown by index from items. The chip's text and
 * background colors depend on whether its index equals the shared listenTabIndex. Because that
 * value is read during composition, the chips recompose when it changes. A tap launches a
 * coroutine in coroutineScope that passes listenPagerState and this chip's index to
 * ListenScrollToPageEffect. This class never writes listenTabIndex, so the selection must be
 * updated elsewhere.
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

internal class ListenBookIndexedItemContent(
    private val items: List<String>,
    private val listenTabIndex: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val listenPagerState: PagerState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val titleValue = items[index]
        // The selected chip gets ThemeColor08 text on ThemeColor07, and the rest get ThemeColor09
        // on ThemeColor12; the same comparison drives both choices.
        val textColor = if (listenTabIndex.intValue == index) {
            AppColors.ThemeColor08
        } else {
            AppColors.ThemeColor09
        }
        val backgroundColor = if (listenTabIndex.intValue == index) {
            AppColors.ThemeColor07
        } else {
            AppColors.ThemeColor12
        }
        Text(
            text = titleValue,
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    CircleShape
                )
                .padding(horizontal = 18.dp, vertical = 8.dp)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        coroutineScope.launch {
                            // Runs inside the launched coroutine, so scrolling the pager to this
                            // index may suspend without blocking the tap handler.
                            ListenScrollToPageEffect(listenPagerState, index)
                        }
                    })
                },
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 12.sp
        )
    }

}
