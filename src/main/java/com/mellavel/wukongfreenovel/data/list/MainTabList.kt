/*
 * Defines the app's four main tabs, each pairing a fragment with a title and default and selected
 * drawable icons.
 */
package com.mellavel.wukongfreenovel.data.list

import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.data.bean.MainTab
import com.mellavel.wukongfreenovel.module.book_city.BookCityFragment
import com.mellavel.wukongfreenovel.module.book_listen.BookListenFragment
import com.mellavel.wukongfreenovel.module.book_shelf.BookshelfFragment
import com.mellavel.wukongfreenovel.module.mine.MineFragment

/**
 * The lazy delegate creates the list and its fragment instances on first read only, then returns
 * the same instances on every later access.
 */
val mainTabList by lazy {
    // Four entries in the order bookshelf, book city, listen, mine; reordering them changes every
    // index into this list.
    listOf(
        MainTab(
            fragment = BookshelfFragment(),
            title = "书架",
            defaultIcon = R.drawable.icon_bookshelf,
            selectedIcon = R.drawable.icon_bookshelf_select
        ),
        MainTab(
            fragment = BookCityFragment(),
            title = "书城",
            defaultIcon = R.drawable.icon_book_store,
            selectedIcon = R.drawable.icon_book_store_select
        ),
        MainTab(
            fragment = BookListenFragment(),
            title = "听书",
            defaultIcon = R.drawable.icon_book_listen,
            selectedIcon = R.drawable.icon_book_listen_select
        ),
        MainTab(
            fragment = MineFragment(),
            title = "我的",
            defaultIcon = R.drawable.icon_mine,
            selectedIcon = R.drawable.icon_mine_select
        )
    )
}
