/*
 * Routes each tap to NextChapterOnTapLambda, which advances ReadBook one chapter and writes the
 * new chapter title into the shared durChapterTitle state.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class NextChapterOnTapGesture(
    private val durChapterTitle: MutableState<String?>
) {
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {

        pointerInputScope.detectTapGestures(
            onTap = NextChapterOnTapLambda(durChapterTitle),
        )

    }
}
