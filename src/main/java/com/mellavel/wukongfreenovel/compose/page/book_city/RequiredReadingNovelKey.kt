/*
 * Adapts a two-argument key function into an index-only lambda by looking up items[index].
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import io.legado.app.data.bean.Novel

class RequiredReadingNovelKey(
    private val key: (index: Int, item: Novel) -> Any,
    private val items: List<Novel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
