/*
 * Maps a list index to a content type by applying contentType to items[index].
 */
package com.mellavel.wukongfreenovel.module.book_search

import io.legado.app.data.bean.Novel

class ItemContentType(
    private val contentType: (Novel) -> Any?,
    private val items: List<Novel>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])

}
