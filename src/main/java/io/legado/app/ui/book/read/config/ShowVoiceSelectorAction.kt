/*
 * No-argument action that opens the voice selector by setting its shared visibility state to true.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableState

internal class ShowVoiceSelectorAction(
    private val voiceSelectorShow: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        voiceSelectorShow.value = true
    }
}
