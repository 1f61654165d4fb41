/*
 * Supplies LazyColumn content that splits the current drama search results into rows of two and
 * emits one lazy item per row.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.djx.model.DJXDrama

class SearchDramaListBuilder(
    private val searchDramaList: MutableState<List<DJXDrama>>,
    private val fragmentActivity: FragmentActivity,
    private val searchValue: MutableState<String>,
    private val searchTabIndex: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Two dramas per row
        val rows = searchDramaList.value.chunked(2)
        // Five dramas give three rows, the last holding one, and an empty list emits no items.
        // Each item passes the whole row list plus its own index to SearchDramaRowContent.
        scope.items(
            count = rows.size,
            key = null,
            contentType = { null },
            itemContent = { SearchDramaRowContent(rows, fragmentActivity, searchValue, searchTabIndex)(this, it) }
        )
    }
}
