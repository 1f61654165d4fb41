/*
 * Closes the speech-rate selector by setting its shared visibility state to false.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableState

class HideSpeechRateSelector(private val speechRateSelectorShow: MutableState<Boolean>):()->Unit {

    override fun invoke() {
        speechRateSelectorShow.value = false
    }
}
