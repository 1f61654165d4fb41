/*
 * Runs ListStyleToggleAction on each completed tap on the pointer scope. Because the action reads
 * bookshelfListType when the tap lands, detection needs no restart when the list style changes.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.compose.ComposeViewModel

/**
 * 检测列表样式切换点击手势
 *
 * @param composeViewModel Compose视图模型实例
 * @param bookshelfListType 书架列表类型状态，用于确定当前列表样式
 */
suspend fun PointerInputScope.detectListStyleToggleTap(
    composeViewModel: ComposeViewModel,
    bookshelfListType: State<Boolean>
) {
    detectTapGestures(onTap = ListStyleToggleAction(composeViewModel, bookshelfListType))
}
