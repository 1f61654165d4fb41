/*
 * Maps a lazy-list index to the content type the supplied function gives for the item at that
 * index.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

internal class DramaItemsContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
