package io.legado.app.model

import android.content.ContentValues
import io.legado.app.data.bean.Novel
import io.legado.app.model.localBook.LocalBook
import org.litepal.LitePal

/**
 * The book being read: its chapters and the current one. Every move stores the progress on the
 * book's Novel row (durChapterIndex, durChapterTitle, durChapterTime, totalChapterNum), which the
 * shelf and the history show.
 */
object ReadBook {

    interface CallBack {
        /** The current chapter changed. */
        fun upContent()
    }

    var book: Novel? = null
    var chapters: List<LocalBook.TextChapter> = emptyList()
    var durChapterIndex = 0
    var callBack: CallBack? = null

    /**
     * Opens the book at its stored chapter. A stored book is read from a copy of its row, so it
     * resumes from the row's progress whichever list opened it, and that list's own object stays
     * as loaded (its reload then shows the new progress).
     */
    fun resetData(book: Novel, chapters: List<LocalBook.TextChapter>) {
        this.book = LitePal.where("id = ?", book.id.toString()).findFirst(Novel::class.java)
            ?.apply { isListen = book.isListen; collected = book.collected } ?: book
        this.chapters = chapters
        durChapterIndex = this.book!!.durChapterIndex.coerceIn(0, (chapters.size - 1).coerceAtLeast(0))
        saveRead()
    }

    fun curChapter(): LocalBook.TextChapter? = chapters.getOrNull(durChapterIndex)

    /** False on the last chapter. */
    fun moveToNextChapter(upContent: Boolean): Boolean {
        if (durChapterIndex >= chapters.size - 1) return false
        openChapter(durChapterIndex + 1, upContent)
        return true
    }

    /**
     * False on the first chapter. The reader shows a chapter as one page, so there is no last page
     * for toLast to go to.
     */
    fun moveToPrevChapter(upContent: Boolean, toLast: Boolean): Boolean {
        if (durChapterIndex <= 0) return false
        openChapter(durChapterIndex - 1, upContent)
        return true
    }

    fun openChapter(index: Int, upContent: Boolean = true) {
        if (index !in chapters.indices) return
        durChapterIndex = index
        saveRead()
        if (upContent) callBack?.upContent()
    }

    /**
     * A book with an id updates its row; a book read for the first time is saved as a new row,
     * so it shows in the history.
     */
    private fun saveRead() {
        val book = book ?: return
        book.durChapterIndex = durChapterIndex
        book.durChapterTitle = curChapter()?.title ?: ""
        book.durChapterTime = System.currentTimeMillis()
        book.totalChapterNum = chapters.size
        if (book.id != 0L) {
            val values = ContentValues().apply {
                put("durChapterIndex", book.durChapterIndex)
                put("durChapterTitle", book.durChapterTitle)
                put("durChapterTime", book.durChapterTime)
                put("totalChapterNum", book.totalChapterNum)
                put("isListen", book.isListen)
            }
            LitePal.update(Novel::class.java, values, book.id)
        } else {
            book.save()
        }
    }
}
