/*
 * Supplies a Novel's title as the selector passed to ItemKey for result lists.
 */
package com.mellavel.wukongfreenovel.module.book_search

import io.legado.app.data.bean.Novel

val NovelTitleSelector: (Novel) -> Any = { item -> item.title }
