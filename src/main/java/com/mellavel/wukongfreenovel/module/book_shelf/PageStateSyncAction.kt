package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.update

/**
 * 将书架分页的当前页写入 ViewModel 的状态流。
 */
class PageStateSyncAction(
    private val fragment: BookshelfFragment,
    private val pagerState: PagerState
) {

    suspend operator fun invoke() {
        // Reads the page once. The update then replaces the stored position whatever it held.
        val currentPage = pagerState.currentPage
        fragment.composeViewModel.bookshelfTabFlow.update { currentPage }
        // MainActivity reloads the novels for this page: the shelf or the history.
        fragment.readViewModel.setNeedUpdate(true)
    }
}
