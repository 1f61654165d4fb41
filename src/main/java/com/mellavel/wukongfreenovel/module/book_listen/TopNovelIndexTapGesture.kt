/*
 * Pointer-input handler that, on tap, takes the Novel at index from the second element of the
 * shared topNovelList pair and passes it with the fragment to saveCollectAndNavigate.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.module.book_listen.BookListenNavigator.Companion.saveCollectAndNavigate
import io.legado.app.data.bean.Novel

internal class TopNovelIndexTapGesture(
    val index: Int,
    val topNovelList: MutableState<Pair<Any, List<Novel>>>,
    val fragment: BookListenFragment,
) {
    suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                saveCollectAndNavigate(topNovelList.value.second[index], fragment)
            }
        )

    }
}
