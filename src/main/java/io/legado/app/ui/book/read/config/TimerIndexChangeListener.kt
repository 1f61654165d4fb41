/*
 * Stores the index a timer picker reports into shared int state, which TimerSureTap reads on
 * confirm.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableIntState

internal class TimerIndexChangeListener(
    private val timerSelectorIndex: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        timerSelectorIndex.intValue = index
    }
}
