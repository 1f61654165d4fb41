/*
 * Adapts a per-item content-type function into a lookup by index over a fixed list of items.
 */
package com.mellavel.wukongfreenovel.module.book_listen

internal class ItemContentTypeLambda(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
