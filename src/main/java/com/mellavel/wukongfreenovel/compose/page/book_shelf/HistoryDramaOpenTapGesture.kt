/*
 * Installs a tap detector that opens the drama detail screen, for use as a pointerInput block.
 * detectTapGestures keeps listening until the pointerInput coroutine is cancelled, for example
 * when its key changes.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.djx.model.DJXDrama

internal class HistoryDramaOpenTapGesture(
    private val drama: DJXDrama,
    private val fragmentActivity: FragmentActivity,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = HistoryDramaOpenTapAction(drama, fragmentActivity)
        )
    }
}
