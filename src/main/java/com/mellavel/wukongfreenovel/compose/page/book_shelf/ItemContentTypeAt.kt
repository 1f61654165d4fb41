/*
 * Adapts a per-item content-type function into one that takes a list index, looking the item up
 * first.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

class ItemContentTypeAt(private val contentType: (Any?) -> Any?, private val items : List<Any?>) : (Int) -> Any?{
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
