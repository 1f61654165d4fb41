/*
 * Adapts a two-argument tab key function into an index-only lambda through items[index].
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

class RequiredReadingTabKey(
    private val key: (index: Int, item: String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
