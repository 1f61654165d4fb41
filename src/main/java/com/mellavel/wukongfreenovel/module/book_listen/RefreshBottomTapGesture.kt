/*
 * Pointer-input handler that flips the shared refreshBottom flag on each tap. NovelItemContent
 * keys its collect count on that flag, so every tap rerolls the counts.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class RefreshBottomTapGesture(
    val refreshBottom: MutableState<Boolean>
) {
    suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { refreshBottom.value = !refreshBottom.value }
        )
    }
}
