/*
 * Robolectric tests of opening novels into ReadBookActivity and of its reading menu, on a 411x800
 * dp screen with native graphics so that page pixels can be read back. Each test has
 * app.composeViewModel.openNovel start the reader and catches the started Intent. It builds
 * ReadBookActivity from that Intent and checks what ComposeTree finds shown, along with the
 * MockWebServer's requests and the stored LitePal Novel row.
 */
package io.legado.app.ui.book.read

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import io.legado.app.ReaderKit
import io.legado.app.ReaderKit.app
import io.legado.app.data.bean.Novel
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp")
class ReadBookActivityTest {

    private lateinit var server: MockWebServer

    @Before
    fun startServer() {
        server = ReaderKit.novelHost()
    }

    @After
    fun stopServer() = server.shutdown()

    /**
     * A copy, so setting fields such as collect does not change the element shared through
     * allNovelList.
     */
    private fun catalogue(title: String) = allNovelList.first { it.title == title }.copy()

    private val host get() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The first root that ComposeTree reports for the reader, used as the view whose pixels the
     * night-mode test reads.
     */
    private fun page(reader: ReadBookActivity) = ComposeTree.roots(reader).first() as View


    @Test
    fun openingACatalogueNovelDownloadsItAndShowsItsFirstChapter() {
        val composeViewModel = app.composeViewModel
        composeViewModel.openNovel(host, catalogue("雪雾王座"), false)
        var intent = ReaderKit.startedActivity()
        // The start can come after openNovel returns, so this polls until an Intent appears and
        // keeps the first one found.
        ComposeTree.waitFor { intent = intent ?: ReaderKit.startedActivity(); intent != null }

        assertEquals(listOf("book", "files", "玄幻魔法", "雪雾王座.txt"), server.takeRequest().requestUrl!!.pathSegments)
        // Waits for the loading flag to clear, so the file is in place before its path is
        // compared.
        ComposeTree.waitFor { !composeViewModel.loadingFlagFlow.value }
        val stored = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "雪雾王座.txt")
        // The reader gets the absolute path of the copy in the external Documents folder, not a
        // server URL.
        assertEquals(stored.absolutePath, intent!!.getStringExtra("bookUrl"))
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        ComposeTree.idle()
        val texts = ComposeTree.texts(reader)
        assertTrue(texts.contains("第一章 雪原"))
        // Chapter one's body shows in a text that does not run on into chapter two.
        assertTrue(texts.any { it.startsWith("北境的雪下了整整一个冬天") && !it.contains("第二章") })
    }

    @Test
    fun aFailedDownloadClearsTheLoadingFlagAndOpensNothing() {
        val composeViewModel = app.composeViewModel
        composeViewModel.openNovel(host, catalogue("终极战兵"), false)
        // Exactly one request was made and the flag is back to false, so loading ends even when
        // the download fails.
        ComposeTree.waitFor { server.requestCount == 1 && !composeViewModel.loadingFlagFlow.value }
        // Extra idle time lets a late reader start show up before the test asserts that none
        // happened.
        ComposeTree.idleFor(200)
        assertNull(ReaderKit.startedActivity())
        assertFalse(File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "终极战兵.txt").exists())
    }

    @Test
    fun aNovelWithoutCoverIsALocalFileAndOpensWithoutDownload() {
        val file = File(app.filesDir, "我的书.txt").apply { writeText("序\n第一章 开始\n正文一\n第二章 结束\n正文二\n") }
        app.composeViewModel.openNovel(host, Novel("我的书", "", "本地导入", "", file.path, ""), false)
        val intent = ReaderKit.startedActivity()!!
        assertEquals(file.path, intent.getStringExtra("bookUrl"))
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        ComposeTree.idle()
        // The title and the preamble line 序 are shown, and the server saw no request.
        assertTrue(ComposeTree.texts(reader).containsAll(listOf("我的书", "序")))
        assertEquals(0, server.requestCount)
    }

    @Test
    fun nextChapterAdvancesAndTheProgressIsSavedOnTheShelfRow() {
        // A saved shelf row with collect = true exists before reading, so progress must update
        // that row; single() below fails if a second row is added.
        catalogue("校园最强主宰").apply { collect = true }.save()
        val novel = catalogue("校园最强主宰")
        ReaderKit.storedBook(novel)
        app.composeViewModel.openNovel(host, novel, false)
        var intent = ReaderKit.startedActivity()
        ComposeTree.waitFor { intent = intent ?: ReaderKit.startedActivity(); intent != null }
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        ComposeTree.idle()

        // A tap in the middle of the page opens the menu that holds 上一章 and 下一章.
        ReaderKit.tapPageMiddle(reader)
        ComposeTree.tap(reader, "下一章")
        assertTrue(ComposeTree.texts(reader).contains("第二章 晨练"))
        val row = LitePal.findAll(Novel::class.java).single()
        assertTrue(row.collect)
        // Chapter indexes count from 0, so the second of the 3 chapters is 1; the chapter time is
        // set when the row is saved.
        assertEquals(1, row.durChapterIndex)
        assertEquals("第二章 晨练", row.durChapterTitle)
        assertEquals(3, row.totalChapterNum)
        assertTrue(row.durChapterTime > 0)

        ComposeTree.tap(reader, "上一章")
        assertEquals(0, LitePal.findAll(Novel::class.java).single().durChapterIndex)
        ComposeTree.tap(reader, "下一章")
        reader.onBackPressedDispatcher.onBackPressed()
        assertTrue(reader.isFinishing)

        // Opened again from a catalogue list, it resumes at the row's chapter and keeps it there.
        app.composeViewModel.openNovel(host, catalogue("校园最强主宰"), false)
        // Cleared so the wait below catches the new Intent rather than the first one.
        intent = null
        ComposeTree.waitFor { intent = intent ?: ReaderKit.startedActivity(); intent != null }
        val again = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        ComposeTree.idle()
        assertTrue(ComposeTree.texts(again).contains("第二章 晨练"))
        assertEquals(1, LitePal.findAll(Novel::class.java).single().durChapterIndex)
    }

    @Test
    fun choosingTheLastBackgroundTurnsNightModeOnInThePage() {
        val reader = ReaderKit.openReader(catalogue("炼丹高手在都市"))
        // Draws the page view into a bitmap of its size and reads the pixel at (4, 4), near the
        // top-left corner.
        fun pageColor() = page(reader).let { view ->
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                .also { view.draw(Canvas(it)) }.getPixel(4, 4)
        }
        val menuBg = reader.findViewById<View>(io.legado.app.R.id.vw_menu_bg)
        assertEquals(0xFFFAFAFA.toInt(), pageColor())
        assertEquals(View.GONE, (menuBg.parent as View).visibility)

        ReaderKit.tapPageMiddle(reader)
        assertEquals(View.VISIBLE, (menuBg.parent as View).visibility)
        // 背景色5, the last background, turns night mode on and paints the page black.
        ReaderKit.tap("背景色5")
        assertTrue(app.readViewModelLazy.value.nightMode.value)
        assertEquals(0xFF000000.toInt(), pageColor())

        // 背景色2 turns night mode back off and gives its own colour, 0xFFDED9C6.
        ReaderKit.tap("背景色2")
        assertFalse(app.readViewModelLazy.value.nightMode.value)
        assertEquals(0xFFDED9C6.toInt(), pageColor())
        menuBg.performClick()
        assertEquals(View.GONE, (menuBg.parent as View).visibility)
    }
}
