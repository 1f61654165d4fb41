/*
 * Suspends inside a pointer input scope and waits for taps, running a TimerSureTap on each one so
 * the confirm control applies the chosen timer. The index, timer and visibility states passed in
 * are the same ones the picker writes to.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectTimerSureTaps(
    dialog: ReadAloudDialog,
    timerSelectorIndex: MutableIntState,
    timer: MutableIntState,
    timerSelectorShow: MutableState<Boolean>,
) {
    detectTapGestures(
        onTap = TimerSureTap(
            dialog = dialog,
            timerSelectorIndex = timerSelectorIndex,
            timer = timer,
            timerSelectorShow = timerSelectorShow,
        )
    )
}
