/*
 * Pointer-input block for a whole novel history row. It builds one HistoryNovelOpenTapAction from
 * its four values and hands it to detectTapGestures. detectTapGestures suspends and calls the
 * action on every tap until the pointerInput coroutine is cancelled, such as when the row's novel
 * key changes.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel

internal class HistoryNovelOpenTapGesture(
    private val novel: Novel,
    private val composeViewModel: ComposeViewModel,
    private val fragmentActivity: FragmentActivity,
    private val readViewModel: ReadViewModel,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = HistoryNovelOpenTapAction(novel, composeViewModel, fragmentActivity, readViewModel)
        )
    }
}
