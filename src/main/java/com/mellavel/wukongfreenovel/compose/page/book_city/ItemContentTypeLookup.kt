/*
 * Adapts a per-item content-type function into the per-index form a lazy list asks for, looking
 * each item up by position.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

/**
 * items(contentType = ...) 的 contentType lambda：按下标取出元素后交给 contentType(item)
 */
class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
