/*
 * Turns a key function over novel rows into one over indices, looking each row up in items.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import io.legado.app.data.bean.Novel

internal class ListenBookItemsKeyLambda(private val key: Function1<List<Novel>, Any>, private val items: List<List<Novel>>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
