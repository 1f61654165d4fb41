/*
 * Sends every tap in this scope to the fragment's toolbar back handler through ToolbarBackAction.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectToolbarBackTap(fragment: BookSearchFragment) {
    detectTapGestures(onTap = ToolbarBackAction(fragment))
}
