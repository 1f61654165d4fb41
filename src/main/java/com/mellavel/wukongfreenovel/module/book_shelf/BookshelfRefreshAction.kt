/*
 * Reloads the collected novels through the fragment's compose view model when invoked.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

class BookshelfRefreshAction(
    private val fragment: BookshelfFragment
) : () -> Unit {
    override fun invoke() {
        BookshelfFragment.getComposeViewModel(fragment).loadCollectedNovels()
    }
}
