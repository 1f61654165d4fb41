/*
 * Handles a tap on one search history entry by copying its text into the search field state and
 * then calling submitSearch with that state, the keyboard controller and the history list.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import com.mellavel.wukongfreenovel.module.book_search.BookSearchContent.Companion.submitSearch

internal suspend fun PointerInputScope.detectHistoryItemTap(
    searchHistory: SearchHistory,
    searchValue: MutableState<String>,
    keyboardController: SoftwareKeyboardController?,
    searchHistoryList: MutableState<List<SearchHistory>>
) {
    // The field is set first so that submitSearch gets the tapped entry's text in the state it is
    // given.
    detectTapGestures(onTap = {
        searchValue.value = searchHistory.searchValue
        submitSearch(keyboardController, searchValue, searchHistoryList)
    })
}
