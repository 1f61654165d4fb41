/*
 * Runs the bookshelf selection reset inside a coroutine for the fragment it holds.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

/**
 * 在协程中对书架页面执行 resetSelection。
 */
class BookshelfInitAction(
    private val fragment: BookshelfFragment
) {

    suspend operator fun invoke() {
        BookshelfContentLambda.resetSelection(fragment)
    }
}
