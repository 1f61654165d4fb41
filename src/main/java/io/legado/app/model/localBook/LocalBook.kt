package io.legado.app.model.localBook

import android.net.Uri
import java.io.File

/**
 * Local .txt books: a file is read and split into chapters at its heading lines (short lines such
 * as "第一章 …" or "第12回 …"), and kept under its path, which is the bookUrl the reader opens.
 */
object LocalBook {

    /** One chapter of a book: its heading line and the text up to the next heading. */
    data class TextChapter(val title: String, val text: String)

    private val chapterTitle = Regex("^\\s*第[0-9零〇一二三四五六七八九十百千万两]+[章回节卷集部篇].*")

    private val books = HashMap<String, List<TextChapter>>()

    /**
     * Reads the file the uri names and registers its chapters under the file's path. A missing
     * or empty file gives a book with no chapters.
     */
    @Synchronized
    fun importFile(uri: Uri): List<TextChapter> {
        val file = File(uri.path ?: "")
        val text = if (file.isFile) file.readText().removePrefix("\uFEFF") else ""
        val chapters = splitChapters(text, file.nameWithoutExtension)
        books[file.absolutePath] = chapters
        return chapters
    }

    /** The chapters of the book under bookUrl, read again from the file when not registered. */
    @Synchronized
    fun getChapters(bookUrl: String): List<TextChapter> =
        books[File(bookUrl).absolutePath] ?: importFile(Uri.fromFile(File(bookUrl)))

    /**
     * Text before the first heading becomes a chapter titled after the book when it is not blank;
     * a text without headings is one chapter.
     */
    private fun splitChapters(text: String, bookName: String): List<TextChapter> {
        val chapters = ArrayList<TextChapter>()
        var title = bookName
        val body = StringBuilder()
        fun addChapter() {
            if (title != bookName || body.isNotBlank()) {
                chapters.add(TextChapter(title, body.toString().trim()))
            }
            body.clear()
        }
        text.lineSequence().forEach { line ->
            if (line.length <= 40 && chapterTitle.matches(line)) {
                addChapter()
                title = line.trim()
            } else {
                body.append(line).append('\n')
            }
        }
        addChapter()
        return chapters
    }
}
