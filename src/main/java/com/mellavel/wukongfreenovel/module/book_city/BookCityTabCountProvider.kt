/*
 * Shared stateless function that reads the size of bookCityTabList anew on each call.
 */
package com.mellavel.wukongfreenovel.module.book_city

import com.mellavel.wukongfreenovel.data.list.bookCityTabList

internal class BookCityTabCountProvider : () -> Int {
    companion object {
        internal val instance = BookCityTabCountProvider()
    }

    override fun invoke(): Int = bookCityTabList.size
}
