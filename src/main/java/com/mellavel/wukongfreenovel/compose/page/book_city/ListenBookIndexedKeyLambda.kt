/*
 * Builds a lazy-list key for an index by passing the index and its item to key.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

internal class ListenBookIndexedKeyLambda(private val key: Function2<Int, String, Any>, private val items: List<String>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
