package com.mellavel.wukongfreenovel.compose.page.book_city

/**
 * Content-type lookup for tabs; returning null puts all tabs under one default type.
 */
class RequiredReadingTabType(
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only the bounds are checked; every tab shares the default content type.
        items[index]
        return null
    }
}
