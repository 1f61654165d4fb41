/*
 * Detects taps in this pointer scope until it is cancelled, and dismisses the given
 * ReadAloudDialog on each tap.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.dismissOnTapGesture(dialog: ReadAloudDialog) {
    detectTapGestures(onTap = DismissOnTapLambda(dialog))
}
