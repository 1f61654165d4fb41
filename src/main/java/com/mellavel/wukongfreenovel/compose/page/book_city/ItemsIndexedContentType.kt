package com.mellavel.wukongfreenovel.compose.page.book_city

/**
 * itemsIndexed 未指定 contentType 时的 lambda：按下标取出元素后返回 null
 */
class ItemsIndexedContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the element keeps the same out-of-range failure as the other lookups, though the
        // result is always null.
        items[index]
        return null
    }
}
