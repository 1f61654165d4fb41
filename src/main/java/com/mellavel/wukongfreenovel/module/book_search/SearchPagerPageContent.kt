/*
 * Chooses what one search pager page shows, by its index. Pages 0 and 1 share the novel result
 * list content, and page 2 shows the drama rows. Both branches build a LazyColumn with the same
 * 20dp vertical padding and 20dp spacing between items, and differ only in what fills the column.
 * Any other page index renders nothing, since the when has no else branch.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.bytedance.sdk.djx.model.DJXDrama
import io.legado.app.data.bean.Novel

class SearchPagerPageContent(
    private val searchNovelList: MutableState<List<Novel>>,
    private val searchReadList: MutableState<List<Novel>>,
    private val fragment: BookSearchFragment,
    private val fragmentActivity: FragmentActivity,
    private val searchTabIndex: MutableIntState,
    private val searchValue: MutableState<String>,
    private val searchDramaList: MutableState<List<DJXDrama>>
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        when (page) {
            0, 1 -> {
                // Pages 0 and 1 build the same content, with their own page number as pagerIndex.
                // SearchResultListContent receives both the novel list and the read list along
                // with that index.
                LazyColumn(
                    modifier = fillMaxWidthModifier,
                    contentPadding = PaddingValues(vertical = 20.dp, horizontal = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    content = { SearchResultListContent(
                        pagerIndex = page,
                        searchNovelList = searchNovelList,
                        searchReadList = searchReadList,
                        fragment = fragment,
                        fragmentActivity = fragmentActivity,
                        searchTabIndex = searchTabIndex,
                        searchValue = searchValue
                    ) }
                )
            }

            2 -> {
                // The builder object itself is passed as the LazyColumn content. This works
                // because SearchDramaListBuilder implements the function type LazyListScope ->
                // Unit.
                LazyColumn(
                    modifier = fillMaxWidthModifier,
                    contentPadding = PaddingValues(vertical = 20.dp, horizontal = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    content = SearchDramaListBuilder(
                        searchDramaList = searchDramaList,
                        fragmentActivity = fragmentActivity,
                        searchValue = searchValue,
                        searchTabIndex = searchTabIndex
                    )
                )
            }
        }
    }
}
