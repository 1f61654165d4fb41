/*
 * Maps a list index to a key by applying key to items[index].
 */
package com.mellavel.wukongfreenovel.module.book_search

import io.legado.app.data.bean.Novel

class ItemKey(
    private val key: (Novel) -> Any,
    private val items: List<Novel>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
