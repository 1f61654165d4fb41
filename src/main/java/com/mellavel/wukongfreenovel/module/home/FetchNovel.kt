/*
 * Looks up one novel for the detail page and posts it to the view model; the two classes are
 * suspend functions of a coroutine scope that ignore the scope and hand fetchNovel its column
 * name, "title" or "url".
 */
package com.mellavel.wukongfreenovel.module.home

import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import io.legado.app.data.bean.Novel
import kotlinx.coroutines.CoroutineScope
import org.litepal.LitePal

/**
 * Loads the detail page's novel whose column equals value: the shelf's copy when the novel is
 * collected, else the catalogue's.
 */
private fun DetailViewModel.fetchNovel(column: String, value: String) {
    val stored = LitePal.where("$column = ? AND collect = ?", value, "1").findFirst(Novel::class.java)
    isCollected.postValue(stored != null)
    // The column name also picks which catalogue field is compared; with no match on the shelf or
    // in the catalogue, null is posted.
    novelData.postValue(stored ?: allNovelList.firstOrNull { (if (column == "url") it.url else it.title) == value })
}

class FetchNovelByTitle(private val viewModel: DetailViewModel, private val title: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchNovel("title", title)
}

class FetchNovelByUrl(private val viewModel: DetailViewModel, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchNovel("url", url)
}
