/*
 * No-argument action that hides the timer selector by setting its shared visibility state to
 * false.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableState

internal class HideTimerSelectorAction(
    private val timerSelectorShow: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        timerSelectorShow.value = false
    }
}
