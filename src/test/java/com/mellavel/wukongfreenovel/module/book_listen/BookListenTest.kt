/*
 * Robolectric tests drive the listen tab and the listen page through their Compose semantics
 * trees, using the shared ComposeTree helpers. openTab hosts BookListenFragment in a bare
 * FragmentActivity. sections reads the tab's texts in screen order and splits them at the first
 * two category headings into the top card and the list. nodes and tapNth find a text's node and
 * touch its centre. openPage puts the novel into the app's shared ComposeViewModel before it
 * starts ComposeActivity on the BookListen route, because the page reads the novel from that flow.
 * Several tests then change selectedNovelFlow while a page stays open and check that its buttons
 * act on the novel now shown.
 */
package com.mellavel.wukongfreenovel.module.book_listen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.compose.ComposeActivity
import com.mellavel.wukongfreenovel.data.list.novelList
import com.welsalia.common.topon.InterAdHelper
import io.legado.app.data.bean.Novel
import io.legado.app.ui.book.read.ReadBookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BookListenTest {

    private val app get() = MyApplication.instance
    /**
     * Category name to its novels, built from every novelList entry but the first, so only those
     * names count as section headings.
     */
    private val categories = novelList.drop(1).toMap()

    private fun openTab(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, BookListenFragment()).commitNow()
        ComposeTree.idle()
        return host
    }

    /** The titles each section (top card, list) shows, checked against the category it names. */
    private fun sections(host: Activity): Pair<List<String>, List<String>> {
        val texts = ComposeTree.texts(host)
        // Destructuring takes the first two heading positions and throws if fewer than two
        // headings are on screen.
        val (top, bottom) = texts.indices.filter { texts[it] in categories }
        // Keeps only texts that belong to the heading's own category, so a title from another
        // category between the bounds is not counted.
        val titlesOf = { from: Int, to: Int ->
            val own = categories.getValue(texts[from]).map { it.title }
            texts.subList(from, to).filter { it in own }
        }
        // The top card runs from the first heading up to the second, and the list runs from the
        // second heading to the last text.
        return titlesOf(top, bottom) to titlesOf(bottom, texts.size)
    }

    /**
     * Searches every Compose root of the activity, joining a node's Text parts before comparing,
     * and pairs each match with its root view so the touch goes to the right view.
     */
    private fun nodes(activity: Activity, text: String): List<Pair<View, SemanticsNode>> {
        return ComposeTree.roots(activity).flatMap { root ->
            ComposeTree.nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == text }
                .map { root as View to it }
        }
    }

    private fun tapNth(activity: Activity, text: String, n: Int) {
        // n counts matches in root-then-tree order, so 0 and 1 are the first and second 换一换
        // buttons.
        val (root, node) = nodes(activity, text)[n]
        ComposeTree.touch(root, node.boundsInRoot.center.x, node.boundsInRoot.center.y)
    }

    private fun openPage(novel: Novel): ComposeActivity {
        app.composeViewModel.selectedNovelFlow.value = novel
        val intent = Intent(app, ComposeActivity::class.java).putExtra("route", "BookListen")
        return Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get().also { ComposeTree.idle() }
    }

    @Test
    fun tabShowsACategoryCardAndAListEachRedrawnBySwap() {
        val host = openTab()
        val (top, bottom) = sections(host)
        assertEquals(4, top.size)
        assertTrue(bottom.size >= 3)

        // The first 换一换 redraws only the top card, and the second redraws only the list.
        tapNth(host, "换一换", 0)
        val (top2, bottom2) = sections(host)
        assertNotEquals(top, top2)
        assertEquals(bottom, bottom2)

        tapNth(host, "换一换", 1)
        val (top3, bottom3) = sections(host)
        assertEquals(top2, top3)
        assertNotEquals(bottom2, bottom3)
    }

    @Test
    fun tappingANovelOpensItsListenPage() {
        // Emptied first so the later check sees only the interstitial requested by this test.
        InterAdHelper.requests.clear()
        val host = openTab()
        tapNth(host, "换一换", 0)
        tapNth(host, "换一换", 1)
        val (top, bottom) = sections(host)
        val novel = novelList.flatMap { it.second }.first { it.title == top[2] }
        ComposeTree.tap(host, novel.title)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ComposeActivity::class.java.name, intent.component!!.className)
        assertEquals(novel.title, app.composeViewModel.selectedNovelFlow.value!!.title)

        val page = Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get()
        ComposeTree.idle()
        assertTrue(ComposeTree.texts(page).containsAll(listOf(novel.title, novel.author, novel.intro, "加入书架", "全部播放")))
        assertEquals(listOf("inter_book_listen_ad"), InterAdHelper.requests)

        // The last list title that is not also in the top card, so tapping it by text cannot hit
        // the card instead.
        val row = bottom.last { it !in top }
        ComposeTree.tap(host, row)
        assertEquals(row, app.composeViewModel.selectedNovelFlow.value!!.title)

        // After 换一换, the same places open what they show now.
        val at = bottom.indexOf(row)
        tapNth(host, "换一换", 0)
        tapNth(host, "换一换", 1)
        val (top2, bottom2) = sections(host)
        for (title in listOf(top2[2], bottom2[at])) {
            ComposeTree.tap(host, title)
            assertEquals(title, app.composeViewModel.selectedNovelFlow.value!!.title)
        }
    }

    @Test
    fun shelfButtonAddsThenRemovesTheNovel() {
        // A copy, so the save done by the shelf button acts on this object and not on the
        // catalogue entry.
        val novel = novelList[2].second[0].copy()
        val page = openPage(novel)
        val reader = app.readViewModelLazy.value
        // Cleared first, so the check that follows proves the tap itself set needUpdate.
        reader.setNeedUpdate(false)

        ComposeTree.tap(page, "加入书架")
        val stored = LitePal.where("title = ?", novel.title).find(Novel::class.java).single()
        assertTrue(stored.collect && stored.isListen && stored.durChapterTime > 0)
        assertTrue(reader.needUpdate.value)
        assertTrue("移除书架" in ComposeTree.texts(page))

        reader.setNeedUpdate(false)
        ComposeTree.tap(page, "移除书架")
        // Removing deletes the stored row, not just its collect flag.
        assertTrue(LitePal.findAll(Novel::class.java).isEmpty())
        assertTrue(reader.needUpdate.value)
        assertTrue("加入书架" in ComposeTree.texts(page))

        // Added again, it is stored again.
        ComposeTree.tap(page, "加入书架")
        assertTrue(LitePal.findAll(Novel::class.java).single().collect)

        // Another novel chosen while the page stays open: the button works on the one shown.
        val other = novelList[2].second[1].copy()
        app.composeViewModel.selectedNovelFlow.value = other
        ComposeTree.idle()
        ComposeTree.tap(page, "加入书架")
        assertEquals(setOf(novel.title, other.title), LitePal.findAll(Novel::class.java).map { it.title }.toSet())
    }

    @Test
    fun aShelvedNovelOpensAsShelvedAndRemovingDeletesItsRow() {
        val host = openTab()
        val title = sections(host).first[0]
        val novel = novelList.flatMap { it.second }.first { it.title == title }
        // Stored as collected before the page opens, so the page has to start with 移除书架 showing.
        novel.copy(collect = true).save()

        ComposeTree.tap(host, title)
        val page = Robolectric.buildActivity(ComposeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ComposeTree.idle()
        ComposeTree.tap(page, "移除书架")
        assertTrue(LitePal.findAll(Novel::class.java).isEmpty())
    }

    @Test
    fun playAllOpensTheReaderInListenModeAndBackCloses() {
        val first = novelList[3].second[1].copy()
        val novel = novelList[3].second[0].copy()
        // Already downloaded, so the reader opens without a request.
        for (n in listOf(first, novel)) {
            File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), Uri.parse(n.url).lastPathSegment!!)
                .writeText("第一章 开始\n从前有座山。\n")
        }
        val page = openPage(first)
        // Taps 全部播放, polls until an activity has started, and keeps the first intent it finds; it
        // checks for the reader in listen mode and returns that intent's bookUrl.
        val play = {
            ComposeTree.tap(page, "全部播放")
            var started: Intent? = null
            ComposeTree.waitFor { started = started ?: shadowOf(page).nextStartedActivity; started != null }
            assertEquals(ReadBookActivity::class.java.name, started!!.component!!.className)
            assertTrue(started!!.getBooleanExtra("listen", false))
            started!!.getStringExtra("bookUrl")!!
        }
        // The bookUrl ends with the file name written above, which ties the request to the chosen
        // novel.
        assertTrue(play().endsWith(Uri.parse(first.url).lastPathSegment!!))

        // Another novel chosen while the page stays open: 全部播放 plays that one.
        app.composeViewModel.selectedNovelFlow.value = novel
        ComposeTree.idle()
        assertTrue(play().endsWith(Uri.parse(novel.url).lastPathSegment!!))

        assertFalse(page.isFinishing)
        val (root, title) = nodes(page, novel.title).first()
        val density = page.resources.displayMetrics.density
        // A touch 27 dp to the left of the title's left edge must finish the page.
        ComposeTree.touch(root, title.boundsInRoot.left - 27 * density, title.boundsInRoot.center.y)
        assertTrue(page.isFinishing)
    }
}
