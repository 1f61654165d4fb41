/*
 * Maps any list index to a null content type, after reading that item.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

internal class ListenBookIndexedContentTypeLambda(private val items: List<String>)  : Function1<Int, Any?>{
    override fun invoke(index: Int): Any? {
         items[index]
        return null
    }
}
