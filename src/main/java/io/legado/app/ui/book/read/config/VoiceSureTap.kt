/*
 * A tap handler that takes the voice at the selector's current index, passes it to the dialog's
 * view model, calls the dialog's voice switch and then hides the selector; the tap offset is
 * unused.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import io.legado.app.service.TTSReadAloudService

/**
 * Applies the selected voice and hides the voice selector.
 */
class VoiceSureTap(val dialog: ReadAloudDialog,val voiceList: State<List<TTSReadAloudService.VoiceWithCustomName>>,val voiceSelectorIndex: MutableIntState,val voiceSelectorShow: MutableState<Boolean>) :Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        // Precondition: the stored index must lie within the current voice list.
        val voice = voiceList.value[voiceSelectorIndex.intValue]
        dialog.readViewModel.setVoice(voice.voice)
        dialog.switchVoice()
        voiceSelectorShow.value = false
    }
}
