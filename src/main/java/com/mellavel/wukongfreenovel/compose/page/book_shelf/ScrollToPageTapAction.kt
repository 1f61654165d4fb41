/*
 * On a tap, launches a coroutine on the given scope that passes pagerState and index to
 * PagerScrollCoroutine.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToPageTapAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // onTap is not a suspend callback, so the work goes through scope.launch.
        scope.launch {
            PagerScrollCoroutine(pagerState, index)
        }
    }
}
