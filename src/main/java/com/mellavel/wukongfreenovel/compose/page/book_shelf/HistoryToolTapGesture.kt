/*
 * Pointer-input block that runs HistoryToolTapAction on each tap. historyTabIndex is a State read
 * at tap time, so a tab change needs no restart of the gesture.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.compose.ComposeViewModel

internal class HistoryToolTapGesture(
    private val composeViewModel: ComposeViewModel,
    private val historyTabIndex: State<Int>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = HistoryToolTapAction(composeViewModel, historyTabIndex))
    }
}
