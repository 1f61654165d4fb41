/*
 * Gives null as the key for every item, whatever its value.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

object ListenBookItemsNullKeyLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
