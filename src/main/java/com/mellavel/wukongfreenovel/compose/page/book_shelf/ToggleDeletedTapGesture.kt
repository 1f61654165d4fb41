/*
 * Runs ToggleDeletedAction on each tap the pointer scope detects. The novel is captured once, so
 * the pointerInput key must change before taps can reach a different Novel instance.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.data.bean.Novel

/**
 * 检测删除状态切换点击手势
 *
 * @param novel 要切换删除状态的小说对象
 * @param composeViewModel Compose视图模型实例
 */
suspend fun PointerInputScope.detectToggleDeletedTap(
    novel: Novel,
    composeViewModel: ComposeViewModel,
) {
    detectTapGestures(onTap = ToggleDeletedAction(novel, composeViewModel))
}
