/*
 * Content-type function that returns null for any item it is given.
 */
package com.mellavel.wukongfreenovel.module.book_listen

internal object NullItemType: (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
