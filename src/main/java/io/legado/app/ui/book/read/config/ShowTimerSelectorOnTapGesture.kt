/*
 * Listens for taps in the given pointer scope and, through ShowTimerSelectorOnTapLambda, sets
 * timerSelectorShow to true on each; nothing in these classes resets it.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class ShowTimerSelectorOnTapGesture(private val timerSelectorShow: MutableState<Boolean>) {
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {

        pointerInputScope.detectTapGestures(
            onTap = ShowTimerSelectorOnTapLambda(timerSelectorShow),
        )

    }
}
