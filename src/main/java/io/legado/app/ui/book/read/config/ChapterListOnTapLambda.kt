package io.legado.app.ui.book.read.config

import androidx.compose.ui.geometry.Offset

/**
 * If the dialog has no callback, a tap does nothing.
 */
class ChapterListOnTapLambda(private val dialog: ReadAloudDialog) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {

        // The callback is read at tap time, not when the gesture is set up
        dialog.callBack?.openChapterList()

    }
}
