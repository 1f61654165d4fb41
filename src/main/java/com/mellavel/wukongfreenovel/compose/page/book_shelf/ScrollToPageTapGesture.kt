/*
 * Pointer-input block for a page tab. It keeps two scopes apart: pointerScope runs
 * detectTapGestures, while scope is handed to ScrollToPageTapAction. Work launched by that action
 * belongs to scope rather than to the gesture loop.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class ScrollToPageTapGesture(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(onTap = ScrollToPageTapAction(scope, pagerState, index))
    }
}
