/*
 * Turns an item-based key function into an index-based one by applying it to items[index].
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

internal class HistoryBookItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
