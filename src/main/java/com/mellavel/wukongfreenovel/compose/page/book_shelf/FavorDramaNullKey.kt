/*
 * Returns null for any item, which matches the contentType parameter type of
 * FavorDramaItemContentType.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

object FavorDramaNullKey : (Any?) -> Nothing? {
            override fun invoke(item: Any?) = null
        }
