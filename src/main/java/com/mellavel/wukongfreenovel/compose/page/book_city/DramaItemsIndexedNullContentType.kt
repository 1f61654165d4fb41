/*
 * Gives every index a null content type, while reading items[index] still throws for an index out
 * of range.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

internal class DramaItemsIndexedNullContentType(private val items: List<Any>) :
    Function1<Int, Void?> {
    override fun invoke(index: Int): Void? {
        items[index]
        return null
    }
}
