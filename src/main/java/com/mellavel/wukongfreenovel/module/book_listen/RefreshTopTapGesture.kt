/*
 * Pointer-input handler that flips the shared refreshTop flag on each tap, so any state remembered
 * with that flag as key is recomputed.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class RefreshTopTapGesture(
    val refreshTop: MutableState<Boolean>
) {
    suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { refreshTop.value = !refreshTop.value }
        )
    }
}
