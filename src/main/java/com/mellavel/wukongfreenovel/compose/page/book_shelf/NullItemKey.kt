/*
 * Maps any argument to null. Its type fits ItemContentTypeAt's contentType but not ItemKeyAt's
 * non-null key.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
