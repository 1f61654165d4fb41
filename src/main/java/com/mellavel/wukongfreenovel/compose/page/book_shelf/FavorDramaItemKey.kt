/*
 * Turns an item key function into an index-based one by looking up items[index] first.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

class FavorDramaItemKey(val key: (Any?) -> Any, val items: List<Any?>) : (Int) -> Any {
            override fun invoke(index: Int) = key(items[index])
        }
