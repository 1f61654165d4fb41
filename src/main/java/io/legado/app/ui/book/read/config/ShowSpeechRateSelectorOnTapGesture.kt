/*
 * Listens for taps in the given pointer scope and, through ShowSpeechRateSelectorOnTapLambda, sets
 * speechRateSelectorShow to true on each; nothing in these classes sets it back to false.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class ShowSpeechRateSelectorOnTapGesture(private val speechRateSelectorShow: MutableState<Boolean>) {
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {

        pointerInputScope.detectTapGestures(
            onTap = ShowSpeechRateSelectorOnTapLambda(speechRateSelectorShow),
        )

    }
}
