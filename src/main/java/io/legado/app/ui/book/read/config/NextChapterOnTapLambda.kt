/*
 * Advances ReadBook to the next chapter, then reads the title afterwards so the state shows the
 * new chapter, or null when no book is loaded.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import io.legado.app.model.ReadBook

class NextChapterOnTapLambda(private val durChapterTitle: MutableState<String?>) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {

        ReadBook.moveToNextChapter(true)

        durChapterTitle.value = ReadBook.book?.durChapterTitle

    }
}
