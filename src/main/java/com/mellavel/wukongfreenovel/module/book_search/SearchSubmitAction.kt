/*
 * Wraps submitSearch as a no-argument callback by capturing the keyboard controller, query state
 * and history list state. It can then be passed wherever a () -> Unit is expected and follows the
 * same submission path as the history chips.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import com.mellavel.wukongfreenovel.module.book_search.BookSearchContent.Companion.submitSearch

class SearchSubmitAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val searchValueState: MutableState<String>,
    private val searchHistoryListState: MutableState<List<SearchHistory>>,
) : () -> Unit {
    override fun invoke() {
        submitSearch(keyboardController, searchValueState, searchHistoryListState)
    }
}
