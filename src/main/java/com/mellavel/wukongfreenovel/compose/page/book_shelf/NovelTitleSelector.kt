/*
 * Supplies a novel's title as the lazy-list key for shelf rows.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import io.legado.app.data.bean.Novel

object NovelTitleSelector : (Novel) -> String {
    override fun invoke(novel: Novel) = novel.title
}
