/*
 * Sets the shared flag to true on every tap; the offset is ignored and repeated taps leave it
 * true.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ShowSpeechRateSelectorOnTapLambda(private val speechRateSelectorShow: MutableState<Boolean>) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {

        speechRateSelectorShow.value = true

    }
}
