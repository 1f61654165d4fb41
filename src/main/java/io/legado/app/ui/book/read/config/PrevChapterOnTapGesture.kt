/*
 * Detects taps in this pointer scope until it is cancelled; each tap moves the reader to the
 * previous chapter and refreshes the shown title.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.prevChapterOnTapGesture(durChapterTitle: MutableState<String?>) {
    detectTapGestures(onTap = PrevChapterOnTapLambda(durChapterTitle))
}
