/*
 * Moves a pager straight to one fixed page on each tap.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.detectScrollToPageTap(
    coroutineScope: CoroutineScope,
    searchPagerState: PagerState,
    index: Int
) {
    detectTapGestures(onTap = {
        coroutineScope.launch {
            searchPagerState.scrollToPage(index)
        }
    })
}
