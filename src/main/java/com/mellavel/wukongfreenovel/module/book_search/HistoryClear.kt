/*
 * Handles taps on the clear-history control by deleting every stored search history row and then
 * refreshing the shared list state.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import org.litepal.LitePal

internal suspend fun PointerInputScope.detectHistoryClear(
    searchHistoryList: MutableState<List<SearchHistory>>
) {
    // Assigning a new list to the state, rather than changing the old one, is what makes Compose
    // redraw the history.
    detectTapGestures(onTap = {
        LitePal.deleteAll(SearchHistory::class.java)
        // Reload from the database, newest entries first
        searchHistoryList.value = LitePal.findAll(SearchHistory::class.java).toList().reversed()
    })
}
