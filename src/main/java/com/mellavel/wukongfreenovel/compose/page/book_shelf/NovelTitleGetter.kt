/*
 * Function object returning a novel's title wherever a (Novel) -> String is expected.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import io.legado.app.data.bean.Novel

object NovelTitleGetter: (Novel) -> String {
    override fun invoke(novel: Novel): String {
        return novel.title
    }
}
