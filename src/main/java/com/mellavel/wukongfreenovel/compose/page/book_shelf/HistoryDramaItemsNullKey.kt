/*
 * Maps every item to null; the nullable return fits contentType slots rather than non-null keys.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

internal object HistoryDramaItemsNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
