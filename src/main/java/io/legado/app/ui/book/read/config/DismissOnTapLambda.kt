/*
 * Tap handler that dismisses the dialog whatever the tap position.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.ui.geometry.Offset

class DismissOnTapLambda(private val dialog: ReadAloudDialog) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        dialog.dismiss()
    }
}
