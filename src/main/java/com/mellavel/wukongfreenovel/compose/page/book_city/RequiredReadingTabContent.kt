/*
 * Renders one pill-shaped tab label in a lazy list of tab titles. The index held in
 * requiredReadingTabIndex decides which chip gets the highlighted text and background colours. A
 * tap launches a coroutine in coroutineScope that runs RequiredReadingScrollLambda with the pager
 * state and this tab's index. This class never writes requiredReadingTabIndex, so the highlight
 * changes only when other code updates that state.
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

class RequiredReadingTabContent(
    private val items: List<String>,
    private val requiredReadingTabIndex: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val requiredReadingPagerState: PagerState,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val tab = items[index]
        // Reading intValue during composition subscribes every chip to the selection, so all chips
        // recompose when it changes.
        val textColor = if (requiredReadingTabIndex.intValue == index) {
            AppColors.ThemeColor08
        } else {
            AppColors.ThemeColor09
        }
        // background comes before padding, so the circle-shaped fill covers the 18 by 8 dp padding
        // around the text.
        Text(
            text = tab,
            modifier = Modifier
                .background(
                    if (requiredReadingTabIndex.intValue == index) {
                        AppColors.ThemeColor07
                    } else {
                        AppColors.ThemeColor12
                    }, CircleShape
                )
                .padding(horizontal = 18.dp, vertical = 8.dp)
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            coroutineScope.launch {
                                // The lambda receives the launched coroutine's own scope as its
                                // argument.
                                RequiredReadingScrollLambda(
                                    pagerState = requiredReadingPagerState, index = index
                                )(this)
                            }
                        }
                    )
                },
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 12.sp,
        )
    }
}
