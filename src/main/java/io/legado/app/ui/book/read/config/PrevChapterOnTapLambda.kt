/*
 * Tap handler that moves ReadBook back one chapter, then copies the book's current chapter title
 * into durChapterTitle, or null when no book is loaded.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import io.legado.app.model.ReadBook

class PrevChapterOnTapLambda(private val durChapterTitle: MutableState<String?>) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        ReadBook.moveToPrevChapter(true, false)
        // This runs after the move so that the state shows the new chapter's title.
        durChapterTitle.value = ReadBook.book?.durChapterTitle
    }
}
