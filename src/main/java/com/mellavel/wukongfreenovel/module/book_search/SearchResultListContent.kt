/*
 * Adds one lazy item per novel in the list chosen by the pager page. Keys and content types are
 * built from that list, and each row is drawn by invoking the function that SearchResultItem
 * returns with the item scope and the index.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import io.legado.app.data.bean.Novel

/**
 * 书籍搜索结果列表 — 按 [pagerIndex] 切换当前 Pager 页的数据集。
 */
fun LazyListScope.SearchResultListContent(
    pagerIndex: Int,
    searchNovelList: MutableState<List<Novel>>,
    searchReadList: MutableState<List<Novel>>,
    fragment: BookSearchFragment,
    fragmentActivity: FragmentActivity,
    searchTabIndex: MutableIntState,
    searchValue: MutableState<String>
) {
    // Page 0 shows novel results, and any other index, not just 1, falls back to the read results.
    val list = when (pagerIndex) {
        0 -> searchNovelList.value
        else -> searchReadList.value
    }
    // count, ItemKey and ItemContentType all use the same local list, so keys, content types and
    // content index into one snapshot.
    items(
        count = list.size,
        key = ItemKey(NovelTitleSelector, list),
        contentType = ItemContentType(NullContentType, list),
        itemContent = { SearchResultItem(
            list,
            fragment,
            fragmentActivity,
            searchTabIndex,
            searchValue
        )(this, it) }
    )
}
