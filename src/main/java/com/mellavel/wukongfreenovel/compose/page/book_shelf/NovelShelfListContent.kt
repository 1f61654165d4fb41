/*
 * Fills a lazy list with the shelf novels for one pager page. Page 0 shows the reading list, any
 * other index shows the listening list, and HistoryBookItemContent draws each row.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel

import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel

class NovelShelfListContent(
    private val pagerIndex: Int,
    private val readNovelList: MutableState<List<Novel>>,
    private val listenNovelList: MutableState<List<Novel>>,
    private val composeViewModel: ComposeViewModel,
    private val fragmentActivity: FragmentActivity,
    private val readViewModel: ReadViewModel,
    private val editingMode: State<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = if (pagerIndex == 0) readNovelList.value else listenNovelList.value
        // Rows are keyed by novel title, so titles must be unique within a list because Compose
        // rejects duplicate keys. Title keys keep row state attached to its novel when the list
        // reorders.
        scope.items(list.size, { index -> NovelTitleSelector(list[index]) }, HistoryBookItemsContentType(HistoryBookItemsNullKey, list)) { index -> HistoryBookItemContent(list, composeViewModel, fragmentActivity, readViewModel, pagerIndex, editingMode)(this, index) }
    }
}
