/*
 * Turns an index-and-item key function into a per-index lookup, passing the index along with the
 * item.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

/**
 * itemsIndexed(key = ...) 的 key lambda：按下标取出元素后交给 key(index, item)
 */
class ItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
