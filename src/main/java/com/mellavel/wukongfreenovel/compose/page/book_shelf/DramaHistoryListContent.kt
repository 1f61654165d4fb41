/*
 * Fills a lazy list with one row per drama in the watch-history state and hands each row to
 * HistoryDramaItemContent.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.bytedance.sdk.djx.model.DJXDrama

class DramaHistoryListContent(
    private val dramaHistoryList: State<List<DJXDrama>>,
    private val fragmentActivity: FragmentActivity,
    private val composeViewModel: ComposeViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val value = dramaHistoryList.value
        // A null key makes Compose identify rows by position. The list is read once, so the count
        // and every row come from the same snapshot.
        scope.items(value.size, null, HistoryDramaItemsContentType(HistoryDramaItemsNullKey, value)) { index -> HistoryDramaItemContent(value, fragmentActivity, composeViewModel)(this, index) }
    }
}
