/*
 * Robolectric tests cover the search page, which is hosted in FragmentContainerActivity and driven
 * through Compose semantics instead of real input. open starts the page the way the app does and
 * clears the ad request log first. type sets text through the field's SetText action, and settle
 * advances the clock and lays out the page three times, because no frames are drawn. Results are
 * checked against allNovelList, search terms against the SearchHistory rows in LitePal, and opened
 * screens against the intents the shadows record. tapAt covers icons that have no text, and takes
 * negative x values from the right edge.
 */
package com.mellavel.wukongfreenovel.module.book_search

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor16
import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailActivity
import com.mellavel.wukongfreenovel.module.main.MainActivity
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.topon.InterAdHelper
import io.legado.app.ui.book.read.ReadBookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BookSearchFragmentTest {

    /** Opens the search page the way the book city and the bookshelf do. */
    private fun open(): Activity {
        InterAdHelper.requests.clear()
        val app = RuntimeEnvironment.getApplication()
        // The intent the builder starts is captured from the application shadow and replayed into
        // a built activity, so the page opens with the same arguments the app would pass.
        ActivityIntentBuilder(app).start(BookSearchFragment::class.java, null)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
            .also { ComposeTree.idleFor(1000) }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        ComposeTree.roots(activity).flatMap { ComposeTree.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun shown(activity: Activity, text: String) =
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == text }

    /**
     * The text field is the first node that offers a SetText action.
     */
    private fun field(activity: Activity) = nodes(activity).first { SemanticsActions.SetText in it.config }

    /** Runs the clock and lays the page out, as drawn frames would (Robolectric draws none). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(activity: Activity) = repeat(3) {
        ComposeTree.idleFor(400)
        ComposeTree.roots(activity).forEach { it.measureAndLayoutForTest() }
    }

    private fun type(activity: Activity, text: String) {
        // Calls the field's SetText action directly, which replaces the whole text without key
        // events or a focused keyboard.
        field(activity).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle(activity)
    }

    private fun history() = LitePal.findAll(SearchHistory::class.java).map { it.searchValue }

    private fun shownTitles(activity: Activity) =
        ComposeTree.texts(activity).filter { text -> allNovelList.any { it.title == text } }.toSet()

    /** A tap at (x dp, y px) of the page's Compose view, for the icons that carry no text. */
    private fun tapAt(activity: Activity, xDp: Float, y: Float) {
        val root = ComposeTree.roots(activity).first() as View
        // A negative xDp counts from the right edge: at 411 dp wide, -25 gives 386 dp, which is
        // then converted to pixels with the display density.
        val x = if (xDp < 0) root.width + xDp * root.resources.displayMetrics.density else xDp * root.resources.displayMetrics.density
        ComposeTree.touch(root, x, y)
        settle(activity)
    }

    @Test
    fun keyboardSearchSavesTheTermAndListsOnlyMatchingNovelsHighlighted() {
        val page = open()
        // 炼丹高手在都市 stands in two categories of the catalogue: it is listed once.
        type(page, "炼丹")
        // OnImeAction stands for the keyboard's action key, so the search runs without any button
        // tap.
        field(page).config[SemanticsActions.OnImeAction].action!!()
        settle(page)

        assertEquals(listOf("炼丹"), history())
        // Expected titles are those whose title, type, author or intro contains the term; toSet
        // leaves one entry for a title that appears in two categories.
        val expected = allNovelList.filter { n -> listOf(n.title, n.type, n.author, n.intro).any { "炼丹" in it } }
            .map { it.title }.toSet()
        assertTrue("炼丹高手在都市" in expected)
        assertEquals(expected, shownTitles(page))
        val title = shown(page, "炼丹高手在都市").config[SemanticsProperties.Text].first()
        // Exactly one styled span is allowed, and it must cover characters 0 to 2, the two
        // characters of the term at the start of the title.
        val span = title.spanStyles.single()
        assertEquals(ThemeColor16, span.item.color)
        assertEquals(0 until 2, span.start until span.end)
        assertEquals(listOf("inter_search_ad", "inter_search_finish_ad"), InterAdHelper.requests)

        // A text with the term more than once is shown whole.
        val intro = allNovelList.first { it.intro.split("女鬼").size > 2 }.intro
        type(page, "女鬼")
        field(page).config[SemanticsActions.OnImeAction].action!!()
        settle(page)
        assertTrue(intro in ComposeTree.texts(page))
    }

    @Test
    fun anUnmatchedTermShowsTheEmptyState() {
        val page = open()
        type(page, "无此书名")
        // Tapping the 搜索 button also stores the term in history.
        ComposeTree.tap(page, "搜索")

        assertTrue("暂无搜索结果" in ComposeTree.texts(page))
        assertTrue(shownTitles(page).isEmpty())
        assertEquals(listOf("无此书名"), history())
    }

    @Test
    fun theDeleteIconClearsTheHistoryChips() {
        SearchHistory("重生", 1L).save()
        SearchHistory("总裁", 2L).save()
        val page = open()
        val texts = ComposeTree.texts(page)
        // 总裁, saved with 2L, must be listed before 重生, saved with 1L; the range check also fails
        // when 总裁 is missing.
        assertTrue(texts.indexOf("总裁") in 0 until texts.indexOf("重生"))

        // The delete icon ends the 搜索历史 row, inside the page's 15dp margin.
        tapAt(page, -25f, shown(page, "搜索历史").boundsInRoot.center.y)

        assertTrue(history().isEmpty())
        assertFalse("重生" in ComposeTree.texts(page) || "总裁" in ComposeTree.texts(page))
    }

    @Test
    fun aHistoryChipSearchesAgain() {
        SearchHistory("炼丹", 1L).save()
        val page = open()
        ComposeTree.tap(page, "炼丹")
        settle(page)

        assertEquals("炼丹", field(page).config[SemanticsProperties.EditableText].text)
        assertTrue("炼丹高手在都市" in shownTitles(page))
        // Searching from a chip adds another row for the same term instead of reusing the old one.
        assertEquals(listOf("炼丹", "炼丹"), history())
    }

    @Test
    fun theBackArrowLeaves() {
        val page = open()
        // The 35dp arrow starts the search row, 10dp from the edge.
        tapAt(page, 27.5f, shown(page, "搜索").boundsInRoot.center.y)
        assertTrue(page.isFinishing)
    }

    @Test
    @Config(qualifiers = "w1000dp-h2000dp")
    fun theListenCardOpensItsNovelInListeningMode() {
        val page = open()
        val texts = ComposeTree.texts(page)
        val titles = allNovelList.map { it.title }
        // Titles between the 热搜书籍 and 有声热播 headings belong to the first card, and titles after
        // 有声热播 belong to the listen card.
        val books = texts.subList(texts.indexOf("热搜书籍"), texts.indexOf("有声热播")).filter { it in titles }
        val listen = texts.drop(texts.indexOf("有声热播")).filter { it in titles }
        // A row of the 有声热播 card, not its second, and not shown in the 热搜书籍 card too.
        val title = listen.first { it !in books && listen.indexOf(it) != 1 }
        // Already downloaded, so the reader opens without a request.
        val url = allNovelList.first { it.title == title }.url
        // The file is named after the last path segment of the novel's url.
        File(page.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), url.substringAfterLast('/'))
            .writeText("第一章 开始\n从前有座山。\n")

        ComposeTree.tap(page, title)
        var started: Intent? = null
        ComposeTree.waitFor { started = started ?: shadowOf(page).nextStartedActivity; started != null }
        assertEquals(ReadBookActivity::class.java.name, started!!.component!!.className)
        assertTrue(started!!.getBooleanExtra("listen", false))
    }

    @Test
    fun theDramaTabListsMatchingDramasAndOpensOne() {
        // The main page loads the short-drama stand-in's dramas, as when the app starts.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val model = MyApplication.instance.composeViewModel
        // Waits until the drama categories are loaded, because the search below uses their titles.
        ComposeTree.waitFor { model.dramaCategoriesFlow.value.isNotEmpty() }
        val drama = model.dramaCategoriesFlow.value.values.flatten().first()
        val page = open()
        type(page, drama.title)
        ComposeTree.tap(page, "短剧")
        settle(page)
        // The searched drama's title appears exactly once on the 短剧 tab.
        assertEquals(1, ComposeTree.texts(page).count { it == drama.title })

        ComposeTree.tap(page, drama.title)
        assertEquals(DramaDetailActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // The opened drama is handed over through DramaDetailActivity.pendingDrama, not through
        // the intent.
        assertEquals(drama.id, DramaDetailActivity.pendingDrama!!.id)

        // A new search shows another drama in the same place: a tap opens that one.
        val other = model.dramaCategoriesFlow.value.values.flatten().first { it.title != drama.title }
        type(page, other.title)
        // The title is tapped without switching tabs, so the 短剧 tab stays selected across the new
        // search.
        ComposeTree.tap(page, other.title)
        assertEquals(other.id, DramaDetailActivity.pendingDrama!!.id)
    }
}
