/*
 * Reports the number of search tabs as a no-argument function.
 */
package com.mellavel.wukongfreenovel.module.book_search

import com.mellavel.wukongfreenovel.data.list.searchTabList

object SearchTabCountProvider : () -> Int {
    override fun invoke(): Int = searchTabList.size
}
