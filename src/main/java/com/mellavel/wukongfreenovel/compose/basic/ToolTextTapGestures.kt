/*
 * Suspends inside a pointer-input block and calls onClick on every tap, ignoring where the tap
 * landed.
 */
package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectToolTextTaps(
    onClick: () -> Unit,
) {
    detectTapGestures(onTap = ToolTextOnClickLambda(onClick))
}
