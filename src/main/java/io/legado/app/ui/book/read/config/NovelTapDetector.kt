package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

import io.legado.app.data.bean.Novel

/**
 * 小说条目的点击检测：点击时交给 ToggleShelfOnTapLambda 处理。
 */
suspend fun PointerInputScope.detectNovelTap(
    novel: Novel
) {
    // ToggleShelfOnTapLambda(novel) is built once, when detection starts, and every tap reuses that
    // handler.
    detectTapGestures(
        onTap = ToggleShelfOnTapLambda(novel)
    )
}
