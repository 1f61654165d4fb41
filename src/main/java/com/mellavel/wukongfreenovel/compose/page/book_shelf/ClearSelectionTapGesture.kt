/*
 * Suspends in a tap-detection loop on the pointer scope. It runs ClearSelectionAction on each
 * completed tap until the enclosing pointerInput coroutine is cancelled.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.compose.ComposeViewModel

/**
 * 检测清空选择点击手势
 *
 * @param composeViewModel Compose视图模型实例
 */
suspend fun PointerInputScope.detectClearSelectionTap(
    composeViewModel: ComposeViewModel,
) {
    detectTapGestures(onTap = ClearSelectionAction(composeViewModel))
}
