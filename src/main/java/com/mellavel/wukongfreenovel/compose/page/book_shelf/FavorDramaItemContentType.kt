/*
 * Maps a lazy-list index to a content type by applying contentType to the item at that index.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

class FavorDramaItemContentType(
            val contentType: (Any?) -> Any?,
            val items: List<Any?>
        ) : (Int) -> Any? {
            override fun invoke(index: Int) = contentType(items[index])
        }
