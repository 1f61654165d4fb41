/*
 * Maps a lazy-list index to the key the supplied function derives from the item there.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

internal class DramaItemsKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
