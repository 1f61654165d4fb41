/*
 * Listens for taps in this pointer input scope and empties the given search text on every tap
 * through ClearSearchAction.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectClearSearchTap(searchValue: MutableState<String>) {
    detectTapGestures(onTap = ClearSearchAction(
        searchValue
    ))
}
