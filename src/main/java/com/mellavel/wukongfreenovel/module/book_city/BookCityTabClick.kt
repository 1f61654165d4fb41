/*
 * Handles taps on the book city tab at index. A tap on any other tab animates the pager to that
 * page, and a tap on the current tab does nothing.
 */
package com.mellavel.wukongfreenovel.module.book_city

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.detectBookCityTabClick(
    index: Int,
    scope: CoroutineScope,
    tabIndex: State<Int>,
    pagerState: PagerState
) = detectTapGestures(
    onTap = {
        if (index != tabIndex.value)
            scope.launch {
                // Launched in scope because animateScrollToPage suspends and the onTap callback
                // cannot.
                pagerState.animateScrollToPage(
                    index
                )
            }
    }
)
