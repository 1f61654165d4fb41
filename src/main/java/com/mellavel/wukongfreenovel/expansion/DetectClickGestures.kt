/*
 * Adapts Compose tap detection to a plain click callback, dropping the tap position through
 * TapOffsetCallback.
 */
package com.mellavel.wukongfreenovel.expansion

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectClickGestures(onClick: () -> Unit) {
    detectTapGestures(onTap = TapOffsetCallback(onClick))
}
