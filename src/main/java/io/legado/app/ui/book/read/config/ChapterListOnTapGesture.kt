/*
 * Hands every tap in the given pointer scope to ChapterListOnTapLambda, which asks the dialog's
 * callback, if one is set, to open the chapter list.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class ChapterListOnTapGesture(private val dialog: ReadAloudDialog) {
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {

        pointerInputScope.detectTapGestures(
            onTap = ChapterListOnTapLambda(dialog),
        )

    }
}
