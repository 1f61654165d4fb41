/*
 * A no-argument callback that closes the voice selector by writing false to its shared visibility
 * state.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableState

/**
 * Hides the voice selector.
 */
class HideVoiceSelectorAction(val voiceSelectorShow: MutableState<Boolean>) :Function0<Unit> {
    override fun invoke() {
        voiceSelectorShow.value = false
    }
}
