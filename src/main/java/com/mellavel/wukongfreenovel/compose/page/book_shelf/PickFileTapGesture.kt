/*
 * Detects taps on the pointer scope and starts the file launcher through PickFileAction on each
 * one. It stays suspended until the pointerInput coroutine is cancelled.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 检测文件选择点击手势
 *
 * @param pickFileLauncher 文件选择启动器
 */
suspend fun PointerInputScope.detectPickFileTap(
    pickFileLauncher: ActivityResultLauncher<String>,
) {
    detectTapGestures(onTap = PickFileAction(pickFileLauncher))
}
