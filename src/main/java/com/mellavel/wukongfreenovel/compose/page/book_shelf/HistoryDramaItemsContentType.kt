/*
 * Adapts an item-based contentType function for index-based lookup by reading items[index] first.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

internal class HistoryDramaItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
