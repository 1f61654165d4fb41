/*
 * Robolectric tests cover the 书架 tab of MainActivity: shelf rows, the ⋯ menu, manage mode, file
 * import, read, listen and drama history, and favourite dramas. Each test starts with fresh main
 * tabs, then saves Novel rows through LitePal or drama state through DJXSdk, then opens the shelf.
 * Interaction goes through ComposeTree touches at a text's bounds, or at dp offsets from them for
 * icons that have no text. The checks then read the rows stored in LitePal, the shared
 * ComposeViewModel flows, saved preferences and the intents the shadows record.
 * withoutEndlessAnimations wraps the one test that opens the ⋯ popup, so the looper can become
 * idle.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import com.bytedance.sdk.djx.DJXSdk
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.expansion.formatRelativeDay
import com.mellavel.wukongfreenovel.module.book_city.BookCityFragment
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailActivity
import com.mellavel.wukongfreenovel.module.main.MainActivity
import com.mellavel.wukongfreenovel.resetMainTabs
import io.legado.app.ReaderKit
import io.legado.app.data.bean.Novel
import io.legado.app.ui.book.read.ReadBookActivity
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor
import prefs.getBoolean
import prefs.putValue
import java.io.File
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BookshelfTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val vm get() = MyApplication.instance.composeViewModel
    /**
     * Set by openShelf; tests read its fragments and intents and send Back to it.
     */
    private lateinit var main: MainActivity

    @Before
    fun freshTabs() = resetMainTabs()

    /**
     * Saves the row at once. time sets the shelf order, while collect, listen and chapters decide
     * which shelf or history list shows the novel.
     */
    private fun novel(title: String, time: Long, collect: Boolean = true, chapters: Int = 0, listen: Boolean = false) =
        Novel(title, "作者", "都市", "", "", "简介", listen, 0.0, collect, "第3章", time, 2, chapters).apply { save() }

    /** Starts the main screen and switches to 书架 with its bar; returns the shelf's view. */
    private fun openShelf(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ComposeTree.idleFor(1000)
        ComposeTree.tap(main, "书架")
        ComposeTree.idleFor(1000)
        // The shelf fragment's root view; single throws unless there is exactly one
        // BookshelfFragment.
        return main.supportFragmentManager.fragments.single { it is BookshelfFragment }.requireView()
    }

    private fun shown(view: View) = ComposeTree.onScreen(view).map { it.first }

    private fun titles(view: View, of: List<String>) = shown(view).filter { it in of }.distinct()

    /** Touches the last [text] on screen, at (x, y) dp from its top left, or at its centre. */
    private fun tap(view: View, text: String, x: Float? = null, y: Float? = null) {
        // onScreen yields triples of text, view and node; the last match is used when a text
        // appears more than once.
        val (_, v, n) = ComposeTree.onScreen(view).last { it.first == text }
        val d = v.resources.displayMetrics.density
        val b = n.boundsInRoot
        // Each given offset is converted from dp and added to the node's top-left corner; a
        // missing offset falls back to the centre on that axis.
        ComposeTree.touch(v, x?.let { b.left + it * d } ?: b.center.x, y?.let { b.top + it * d } ?: b.center.y)
        ComposeTree.idleFor(1000)
    }

    /** Opens the ⋯ menu (the 18 dp icon at the end of the tab row, 15 dp from the edge) and taps [entry]. */
    private fun menu(view: View, entry: String) {
        val (_, v, n) = ComposeTree.onScreen(view).first { it.first == "书架" }
        // The icon's centre is 15 + 18 / 2 = 24 dp from the right edge, level with the 书架 tab
        // label.
        ComposeTree.touch(v, v.width - 24 * v.resources.displayMetrics.density, n.boundsInRoot.center.y)
        ComposeTree.idleFor(1000)
        ReaderKit.tap(entry)
    }

    /**
     * Runs [test] with windows whose endless animations wait: the ⋯ menu's popup checks its place
     * on every frame, which would keep the looper busy for ever.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun withoutEndlessAnimations(test: () -> Unit) = WindowRecomposerPolicy.withFactory({
        it.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            // Every endless animation suspends until it is cancelled, so it never asks for another
            // frame.
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        })
    }, test)

    /** The tick at the end of a shelf row (list mode): the row's right edge, level with the title. */
    private fun tick(view: View, title: String) {
        val (_, v, n) = ComposeTree.onScreen(view).last { it.first == title }
        val d = v.resources.displayMetrics.density
        // 25 dp in from the right edge and 5 dp below the top of the title.
        ComposeTree.touch(v, v.width - 25 * d, n.boundsInRoot.top + 5 * d)
        ComposeTree.idleFor(1000)
    }

    /**
     * ComposeTree.ask turns the SDK's callback into a returned value.
     */
    private fun dramas() = ComposeTree.ask { DJXSdk.service().requestDramaByCategory("都市", 1, 10, it) }

    @Test
    fun shelfListsCollectedNovelsNewestFirstAndTheStyleToggleIsKept() = withoutEndlessAnimations {
        novel("旧书", 1000)
        novel("新书", 3000)
        novel("未收藏", 2000, collect = false)
        // The same title twice (one book imported twice) lists both.
        novel("旧书", 500)
        val shelf = openShelf()
        // Newest first by time; the uncollected novel is not listed, and distinct collapses
        // repeated texts.
        assertEquals(listOf("新书", "旧书"), titles(shelf, listOf("旧书", "新书", "未收藏")))
        // There are two stored 旧书 rows, so 旧书 appears twice as often as 新书.
        assertEquals(2 * shown(shelf).count { it == "新书" }, shown(shelf).count { it == "旧书" })

        tap(shelf, "列表")
        assertTrue(shown(shelf).contains("宫格"))
        assertFalse(app.getBoolean("bookshelfListType", true))
        // A fresh ComposeViewModel reads the same value back, so the style choice survives beyond
        // the current screen.
        assertFalse(ComposeViewModel(app).bookshelfListStyleFlow.value)

        // The ⋯ menu's entries: the style back, a file to import, manage mode.
        menu(shelf, "切换列表模式")
        // The default passed here is false, so true can only come from the stored value that the
        // menu wrote.
        assertTrue(app.getBoolean("bookshelfListType", false))
        menu(shelf, "导入书籍")
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).nextStartedActivityForResult.intent.action)
        menu(shelf, "书架管理")
        assertTrue(vm.novelManageModeFlow.value)
    }

    @Test
    fun anEmptyShelfSendsTheUserToTheBookCity() {
        // With initBookShelf set, the shelf is expected to open with no rows.
        app.putValue("initBookShelf", true)
        val shelf = openShelf()
        assertTrue(shown(shelf).containsAll(listOf("暂无书籍", "找书籍")))
        tap(shelf, "找书籍")
        // Tab index 1 is the book city, which the next line checks by its visible fragment.
        assertEquals(1, vm.mainTabFlow.value)
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is BookCityFragment)
    }

    @Test
    fun manageModeTicksPinsAndDeletesThroughTheMainBar() {
        novel("甲", 1000)
        novel("乙", 2000)
        novel("丙", 3000)
        val shelf = openShelf()
        val all = listOf("甲", "乙", "丙")
        tap(shelf, "管理")
        assertTrue(ComposeTree.texts(main).containsAll(listOf("全选", "置顶", "删除(0)")))
        tick(shelf, "甲")
        tick(shelf, "乙")
        ComposeTree.tap(main, "置顶")
        ComposeTree.idleFor(1000)
        // The two ticked novels move to the top, and pinning also ends manage mode.
        assertEquals(setOf("甲", "乙"), titles(shelf, all).take(2).toSet())
        assertFalse(vm.novelManageModeFlow.value)

        tap(shelf, "管理")
        tick(shelf, "丙")
        // The label counts the ticked rows, so it reads 删除(1) after one tick.
        ComposeTree.tap(main, "删除(1)")
        ComposeTree.idleFor(1000)
        assertEquals(setOf("甲", "乙"), LitePal.findAll(Novel::class.java).map { it.title }.toSet())
        assertEquals(setOf("甲", "乙"), titles(shelf, all).toSet())

        // Back leaves manage mode and clears the ticks.
        tap(shelf, "管理")
        tick(shelf, "甲")
        assertTrue(ComposeTree.texts(main).contains("删除(1)"))
        main.onBackPressed()
        ComposeTree.idleFor(1000)
        assertFalse(vm.novelManageModeFlow.value)
        assertEquals(0, vm.selectedCountFlow.value)
        // After Back, no novel in the shelf flow is still marked deleted.
        assertTrue(vm.collectedNovelsFlow.value.none { it.deleted })
    }

    @Test
    fun importingATextFileAddsALocalNovelThatOpensFromTheShelf() {
        novel("甲", 1000)
        val shelf = openShelf()
        val uri = Uri.parse("content://files/picked/1")
        // The fake cursor answers only the display-name column, which is all the import reads for
        // the file name.
        shadowOf(app.contentResolver).setCursor(uri, object : BaseCursor() {
            override fun getColumnIndex(columnName: String) = if (columnName == OpenableColumns.DISPLAY_NAME) 0 else -1
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = "三体.txt"
            override fun close() {}
        })
        shadowOf(app.contentResolver).registerInputStream(uri, "第一章 地球往事\n第二章 三体".byteInputStream())

        tap(shelf, "导入")
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("text/plain", request.intent.type)
        // Delivers the picker's result for the captured request, carrying the registered content
        // uri.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        ComposeTree.idleFor(1000)

        // The title comes from the display name without its .txt extension.
        val book = LitePal.where("title = ?", "三体").findFirst(Novel::class.java)!!
        assertEquals(listOf("本地导入", "本地导入", true), listOf(book.author, book.type, book.collect))
        // The picked content is copied into a file whose path becomes the novel's url.
        assertEquals("第一章 地球往事\n第二章 三体", File(book.url).readText())
        assertFalse(main.isFinishing)
        // The imported novel is newer than 甲, so it is listed first.
        assertEquals(listOf("三体", "甲"), titles(shelf, listOf("三体", "甲")))

        tap(shelf, "三体")
        val reader = shadowOf(app).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, reader.component!!.className)
        assertEquals(book.url, reader.getStringExtra("bookUrl"))

        // Read on to the next chapter and back: the shelf row shows the progress.
        val read = Robolectric.buildActivity(ReadBookActivity::class.java, reader).setup()
        ReaderKit.tapPageMiddle(read.get())
        ComposeTree.tap(read.get(), "下一章")
        // Pausing, stopping and destroying the reader is what stores the reading progress that the
        // shelf row then shows.
        read.pause().stop().destroy()
        ComposeTree.idleFor(1000)
        assertTrue(shown(shelf).contains("2章/2章"))
    }

    @Test
    fun historyListsReadAndListenedNovelsAndClearsTheDramaHistory() {
        ComposeTree.idle()
        val drama = dramas().first()
        DramaDetailActivity.pendingDrama = drama
        DramaDetailActivity.DramaDetailNavigator.launch(app)
        // Opening a drama's detail page gives the SDK a drama history entry for the 短剧 history
        // tab.
        Robolectric.buildActivity(DramaDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        novel("书架书", 5000)
        // An uncollected novel that has chapters shows up only in the read history; the listened
        // one shows only under 听书.
        novel("读过的书", 4000, collect = false, chapters = 10)
        novel("听过的书", 3000, chapters = 8, listen = true)
        val shelf = openShelf()

        tap(shelf, "历史")
        assertEquals(1, vm.bookshelfTabFlow.value)
        assertEquals(listOf("读过的书"), titles(shelf, listOf("书架书", "读过的书", "听过的书")))
        // Adding from history sets collect on the stored row, and the row's button then reads 打开.
        tap(shelf, "加入书架")
        assertTrue(LitePal.where("title = ?", "读过的书").findFirst(Novel::class.java)!!.collect)
        assertTrue(shown(shelf).contains("打开"))

        tap(shelf, "听书")
        assertEquals(1, vm.historyTabFlow.value)
        assertEquals(listOf("听过的书"), titles(shelf, listOf("书架书", "读过的书", "听过的书")))

        tap(shelf, "短剧")
        assertTrue(shown(shelf).contains(drama.title))
        assertTrue("浏览时间：今天" in ComposeTree.texts(shelf))
        tap(shelf, "清空历史")
        assertTrue(shown(shelf).containsAll(listOf("暂无短剧", "找短剧")))
        // Clearing also empties the SDK's own drama history, not just the list on screen.
        assertTrue(ComposeTree.ask { DJXSdk.service().getDramaHistory(1, 100, it) }.isEmpty())

        // Yesterday is 昨天 also when its clocks went forward and it had 23 hours.
        val zone = TimeZone.getDefault()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val month = day.get(Calendar.MONTH)
        // Clocks go forward at 02:00 (7,200,000 ms into the day) yesterday, using SimpleTimeZone's
        // default one-hour saving, and go back six months later on the 1st; for a November
        // yesterday that is May.
        TimeZone.setDefault(SimpleTimeZone(0, "DST", month, day.get(Calendar.DAY_OF_MONTH), 0, 7_200_000, (month + 6) % 12, 1, 0, 7_200_000))
        try {
            val noonYesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 12) }
            assertEquals("昨天", noonYesterday.timeInMillis.formatRelativeDay())
        } finally {
            // The default time zone is process-wide, so it is restored even when the assertion
            // fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun favouriteDramasCountAndUnfavouringInEditModeRemovesThem() {
        ComposeTree.idle()
        // The first two dramas of the category become favourites.
        val (first, second) = dramas()
        ComposeTree.ask { DJXSdk.service().favorDrama(first.id, true, it) }
        ComposeTree.ask { DJXSdk.service().favorDrama(second.id, true, it) }
        val shelf = openShelf()

        tap(shelf, "短剧")
        assertTrue(shown(shelf).contains("共 2 部"))
        tap(shelf, "管理")
        assertTrue(ComposeTree.texts(main).containsAll(listOf("全选", "删除 (0)")))
        // The tick sits at the bottom end of the 110 dp wide cover, above the title.
        tap(shelf, first.title, x = 95f, y = -25f)
        ComposeTree.tap(main, "删除 (1)")
        ComposeTree.idleFor(1000)
        // Only the drama that was not ticked is left in the SDK's favourite list.
        assertEquals(listOf(second.title), ComposeTree.ask { DJXSdk.service().getFavorList(1, 100, it) }.map { it.title })
        assertTrue(shown(shelf).contains("共 1 部"))
        assertFalse(vm.dramaManageModeFlow.value)

        tap(shelf, second.title)
        assertEquals(DramaDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Ticked, left with Back and managed again: the count starts at 0.
        tap(shelf, "管理")
        tap(shelf, second.title, x = 95f, y = -25f)
        assertTrue(ComposeTree.texts(main).contains("删除 (1)"))
        main.onBackPressed()
        ComposeTree.idleFor(1000)
        tap(shelf, "管理")
        // Leaving with Back cleared the earlier tick, so the count starts again at 0.
        assertTrue(ComposeTree.texts(main).contains("删除 (0)"))
    }
}
