/*
 * Maps a lazy-list index to a key built from both that index and the item stored there.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

internal class DramaItemsIndexedKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
