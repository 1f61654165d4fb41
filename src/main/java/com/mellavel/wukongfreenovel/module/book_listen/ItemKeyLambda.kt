/*
 * Turns a per-item key function into a key lookup by index; an index outside items throws.
 */
package com.mellavel.wukongfreenovel.module.book_listen

internal class ItemKeyLambda(
    val key: (Any?) -> Any,
    val items: List<Any?>
): (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
