package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableIntState

/**
 * Stores the index picked in the voice selector.
 */
class VoiceIndexChangeListener(val voiceSelectorIndex: MutableIntState) :Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // This only records the pending index. The voice is applied on confirm.
        voiceSelectorIndex.intValue = index
    }
}
