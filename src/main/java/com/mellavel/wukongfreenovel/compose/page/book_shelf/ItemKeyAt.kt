/*
 * Turns an item-based key function into an index-based one; an out-of-range index throws.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
