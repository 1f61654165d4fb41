/*
 * Turns a per-item key function into a per-index key lookup over the same list.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

/**
 * items(key = ...) 的 key lambda：按下标取出元素后交给 key(item)
 */
class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
