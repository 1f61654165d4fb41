/*
 * Reports the page count as the size of novelList, read again on each call.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import com.mellavel.wukongfreenovel.data.list.novelList

class PageCountLambda : () -> Int {
    override fun invoke(): Int {
        return novelList.size
    }
    companion object {
        val pageCounter = PageCountLambda()
    }
}
