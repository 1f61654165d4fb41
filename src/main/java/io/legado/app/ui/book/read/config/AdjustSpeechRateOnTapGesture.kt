/*
 * Runs the supplied rate-adjust action on each tap; invoke suspends inside detectTapGestures,
 * which keeps listening until its coroutine is cancelled.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class AdjustSpeechRateOnTapGesture(
    private val adjustSpeechRate: () -> Unit
) {
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {

        pointerInputScope.detectTapGestures(
            onTap = { adjustSpeechRate() },
        )

    }
}
