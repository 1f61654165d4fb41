/*
 * Submits the current search on each tap by passing the keyboard controller, search text and
 * history list to BookSearchContent.submitSearch through SubmitSearchTapAction.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory

suspend fun PointerInputScope.detectSubmitSearchTap(
    keyboardController: SoftwareKeyboardController?,
    searchValue: MutableState<String>,
    searchHistoryList: MutableState<List<SearchHistory>>
) {
    detectTapGestures(
        onTap = SubmitSearchTapAction(
            keyboardController,
            searchValue,
            searchHistoryList
        )
    )
}
