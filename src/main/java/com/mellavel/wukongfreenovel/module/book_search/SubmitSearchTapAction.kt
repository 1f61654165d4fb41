/*
 * Turns a tap into a search submission by handing its three captured states to
 * BookSearchContent.submitSearch and ignoring the tap offset.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory

/**
 * Implements the function type (Offset) -> Unit, so an instance can be passed straight to
 * detectTapGestures as onTap.
 */
internal class SubmitSearchTapAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val searchValue: MutableState<String>,
    private val searchHistoryList: MutableState<List<SearchHistory>>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        BookSearchContent.submitSearch(keyboardController, searchValue, searchHistoryList)
    }
}
