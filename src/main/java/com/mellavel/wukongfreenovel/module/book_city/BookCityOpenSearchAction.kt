/*
 * Function object that, when invoked, starts BookSearchFragment through ActivityIntentBuilder
 * built on the held BookCityFragment, passing null as the second argument.
 */
package com.mellavel.wukongfreenovel.module.book_city

import com.mellavel.wukongfreenovel.module.book_search.BookSearchFragment
import com.welsalia.base.util.ActivityIntentBuilder

internal class BookCityOpenSearchAction(
    private val fragment: BookCityFragment
) : () -> Unit {
    override fun invoke() {
        ActivityIntentBuilder(fragment).start(BookSearchFragment::class.java, null)
    }
}
