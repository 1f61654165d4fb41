/*
 * Writes each picked selector index into shared int state, where the confirm tap later reads it.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableIntState

class SpeechRateIndexChange(
    private val speechRateSelectorIndex:MutableIntState
): (Int) -> Unit {

    override fun invoke(index: Int) {
        speechRateSelectorIndex.intValue = index
    }
}
