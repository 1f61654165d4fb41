/*
 * Forwards a tap to onClickReadAloud on the dialog's callback, and ignores the tap when callback
 * is null.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.ui.geometry.Offset

class CallBackOnTapLambda(private val dialog: ReadAloudDialog) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        dialog.callBack?.onClickReadAloud()
    }
}
