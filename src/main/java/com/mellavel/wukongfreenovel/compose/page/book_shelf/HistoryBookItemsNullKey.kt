/*
 * Maps every item to null; the nullable return fits contentType slots, not the non-null key ones.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

internal object HistoryBookItemsNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
