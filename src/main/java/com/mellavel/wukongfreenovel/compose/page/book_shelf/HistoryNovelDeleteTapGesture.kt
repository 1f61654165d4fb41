/*
 * Pointer-input block for the edit-mode checkbox. detectTapGestures runs
 * HistoryNovelDeleteTapAction for the given novel on every tap and keeps listening until the
 * pointerInput coroutine is cancelled.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.data.bean.Novel

internal class HistoryNovelDeleteTapGesture(
    private val novel: Novel,
    private val composeViewModel: ComposeViewModel,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = HistoryNovelDeleteTapAction(novel, composeViewModel)
        )
    }
}
