/*
 * Loops detecting taps on the pointer scope and opens the given novel on each one. The Novel is
 * captured when detection starts, so callers key pointerInput on the novel to restart it when the
 * novel changes.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.data.bean.Novel

/**
 * 检测打开小说点击手势
 *
 * @param composeViewModel Compose视图模型实例
 * @param activity FragmentActivity实例
 * @param novel 要打开的小说对象
 */
suspend fun PointerInputScope.detectOpenNovelTap(
    composeViewModel: ComposeViewModel,
    activity: FragmentActivity,
    novel: Novel
) {
    detectTapGestures(onTap = OpenNovelAction(composeViewModel, activity, novel))
}
