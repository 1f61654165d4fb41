/*
 * Answers null for any item, so no key is supplied.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

internal object DramaItemsNoKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
