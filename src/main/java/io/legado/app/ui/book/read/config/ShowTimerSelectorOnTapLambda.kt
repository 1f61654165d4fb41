/*
 * Sets the shared flag to true on every tap; the offset is ignored, so any position counts.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ShowTimerSelectorOnTapLambda(private val timerSelectorShow: MutableState<Boolean>) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {

        timerSelectorShow.value = true

    }
}
