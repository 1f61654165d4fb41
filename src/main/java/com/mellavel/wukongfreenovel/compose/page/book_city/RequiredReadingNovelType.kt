package com.mellavel.wukongfreenovel.compose.page.book_city

import io.legado.app.data.bean.Novel

/**
 * Content-type lookup for novels; returning null puts all rows under one default type.
 */
class RequiredReadingNovelType(
    private val items: List<Novel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only the bounds are checked; every novel shares the default content type.
        items[index]
        return null
    }
}
