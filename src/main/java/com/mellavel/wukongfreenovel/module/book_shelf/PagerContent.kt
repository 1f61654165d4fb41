/*
 * Maps a HorizontalPager page index to one of three bookshelf screens, and each screen receives
 * the fragment's shared composeViewModel. Page 0 also gets pickFileLauncher, the same launcher the
 * toolbar's import item uses.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.mellavel.wukongfreenovel.compose.page.book_shelf.BookShelf
import com.mellavel.wukongfreenovel.compose.page.book_shelf.FavorDrama
import com.mellavel.wukongfreenovel.compose.page.book_shelf.History

/**
 * PagerContent Lambda - 书架页面HorizontalPager内容构建器
 * 根据page索引渲染对应的书架子页面
 * 捕获fragment用于访问ViewModel和FileLauncher
 * page=0: BookShelf
 * page=1: History
 * page=2: FavorDrama
 */
internal class PagerContent(
    private val fragment: BookshelfFragment
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Any index other than 0, 1 or 2 matches no branch, so that page stays empty.
        when (page) {
            0 -> BookShelf(
                composeViewModel = fragment.composeViewModel,
                pickFileLauncher = fragment.pickFileLauncher
            )
            // Only the History page gets readViewModel.
            1 -> History(
                composeViewModel = fragment.composeViewModel,
                readViewModel = fragment.readViewModel
            )
            2 -> FavorDrama(fragment.composeViewModel)
        }
    }
}
