/*
 * Runs tap detection inside a pointerInput block and hands each tap to TapIndexLambda with the
 * same activity and index.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureLambda(
    private val activity: MainActivity,
    private val index: Int,
) {

    suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(onTap = TapIndexLambda(activity, index))
    }
}
