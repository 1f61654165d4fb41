package com.mellavel.wukongfreenovel.module.book_city

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.data.list.bookCityTabList
import com.mellavel.wukongfreenovel.data.list.novelList
import com.bytedance.sdk.djx.DJXSdk
import com.mellavel.wukongfreenovel.compose.CategoryLoader
import com.mellavel.wukongfreenovel.module.book_search.BookSearchFragment
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailActivity
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.topon.InterAdHelper
import com.welsalia.common.util.ConnectionChecker
import com.welsalia.topon.module.nativee.NativeAdHelper2
import io.legado.app.ui.book.read.ReadBookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BookCityFragmentTest {

    private val vm get() = MyApplication.instance.composeViewModel

    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var host: FragmentActivity

    /**
     * Opens a book city page of its own (MainActivity keeps its tab pages for the whole process) and
     * returns its view.
     */
    private fun open(): View {
        InterAdHelper.requests.clear()
        NativeAdHelper2.requests.clear()
        ActivityIntentBuilder(app).start(BookCityFragment::class.java, null)
        host = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ComposeTree.idleFor(1000)
        return host.supportFragmentManager.fragments.single().requireView()
    }

    /** The texts on screen in reading order, with where they are (as the last frame placed them). */
    private fun onScreen(city: View) =
        ComposeTree.onScreen(city, layOut = false).sortedWith(compareBy({ it.third.boundsInRoot.top }, { it.third.boundsInRoot.left }))

    private fun shown(city: View) = onScreen(city).map { it.first }

    private fun tap(city: View, text: String) {
        val (_, view, node) = onScreen(city).first { it.first == text }
        ComposeTree.touch(view, node.boundsInRoot.center.x, node.boundsInRoot.center.y)
        ComposeTree.idleFor(1000)
    }

    /** A downloaded copy of the novel at [url]. */
    private fun stored(url: String) =
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), File(url).name).writeText("第一章\n正文")

    /** The activities started since the last call. */
    private fun started(): List<Intent> = generateSequence { shadowOf(host).nextStartedActivity }.toList()

    /** As MainActivity does once the short-drama SDK has started: the categories and their dramas. */
    private fun loadDramas() {
        ComposeTree.waitFor { DJXSdk.isStartSuccess() }
        CategoryLoader(vm).load()
        ComposeTree.waitFor { vm.dramaCategoryNamesFlow.value.isNotEmpty() && vm.dramaCategoryNamesFlow.value.all { it in vm.dramaCategoriesFlow.value } }
    }

    @Test
    fun theSearchBoxOpensTheSearchPage() {
        val city = open()
        tap(city, "重生、言情、短剧")
        assertEquals(BookSearchFragment::class.java.name, started().single().getStringExtra(FragmentContainerActivity.FRAGMENT))
    }

    @Test
    fun recommendShowsFourAndTenNovelsOfTheLikedTypeAndSwapDrawsAgain() {
        // As MainActivity does at start, with 悬疑 liked.
        vm.selectedTags.value = listOf("悬疑")
        vm.refreshRandomNovels()
        vm.refreshRecommendedNovels()
        val city = open()
        val mystery = novelList.first { it.first == "悬疑" }.second.map { it.title }
        val top = vm.recommendedNovelsFlow.value
        val rows = vm.randomNovelsFlow.value
        val reading = MyApplication.instance.readViewModelLazy.value.novel
        assertEquals(4, top.size)
        assertEquals(10, rows.size)
        assertTrue((top + rows).all { it.title in mystery && it.title in shown(city) })
        // Each of the ten rows shows its score.
        assertEquals(10, shown(city).count { it.matches(Regex("\\d\\.\\d分")) })

        // Downloaded copies open at once, with no request.
        stored(top[0].url)
        tap(city, top[0].title)
        assertEquals(top[0].title, reading.value?.title)

        tap(city, "换一换")
        assertNotEquals(top, vm.recommendedNovelsFlow.value)
        assertNotEquals(rows, vm.randomNovelsFlow.value)
        assertTrue((vm.recommendedNovelsFlow.value + vm.randomNovelsFlow.value).all { it.title in mystery && it.title in shown(city) })
        // The first card opens the novel it shows now.
        val first = vm.recommendedNovelsFlow.value[0].title
        stored(vm.recommendedNovelsFlow.value[0].url)
        tap(city, first)
        assertEquals(first, reading.value?.title)
    }

    @Test
    fun popularRanksEachCategoryAndFillsTheNativeAdSlot() {
        val city = open()
        assertEquals(listOf("YOUR_NATIVE_PLACEMENT_ID"), NativeAdHelper2.requests)
        tap(city, "热门")
        // The first tab change after the start shows the interstitial.
        assertEquals(listOf("inter_book_city_tab_ad"), InterAdHelper.requests.filter { it.startsWith("inter_book_city") })
        assertTrue(shown(city).containsAll(listOf("故事精选", "1   " + novelList[0].second[0].title)))

        tap(city, novelList[2].first)
        assertTrue(novelList[2].second.take(3).withIndex().all { (i, n) -> "${i + 1}   ${n.title}" in shown(city) })
    }

    @Test
    fun aListenPageNovelOpensInListeningMode() {
        val city = open()
        tap(city, "听书")
        assertTrue("猜你喜欢" in shown(city))
        val novel = novelList[0].second.first { it.title in shown(city) }
        // A downloaded copy is read at once.
        stored(novel.url)
        tap(city, novel.title)
        assertEquals(novel.title, MyApplication.instance.readViewModelLazy.value.novel.value?.title)
        var reader: Intent? = null
        ComposeTree.waitFor { reader = started().firstOrNull { it.component?.className == ReadBookActivity::class.java.name }; reader != null }
        assertTrue(reader!!.getBooleanExtra("listen", false))
    }

    @Test
    fun requiredReadingRanksEachCategoryByScore() {
        val city = open()
        tap(city, "必读榜")
        for (category in listOf(novelList[0].first, "悬疑")) {
            tap(city, category)
            val scores = shown(city).filter { it.matches(Regex("\\d+\\.\\d")) }.map { it.toDouble() }
            assertTrue(scores.size > 3)
            assertEquals(scores.sortedDescending(), scores)
        }
        val first = novelList.first { it.first == "悬疑" }.second.maxBy { it.extra }
        assertTrue(first.title in shown(city))
        tap(city, first.title)
        assertEquals(first.title, MyApplication.instance.readViewModelLazy.value.novel.value?.title)
    }

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun shortDramaPageListsTheCategoriesFavoursAndOpensDramas() {
        loadDramas()
        val loaded = vm.dramaCategoriesFlow.value
        // The page open before the dramas come: they and the header's drama show once they do.
        vm.dramaCategoriesFlow.value = emptyMap()
        val city = open()
        tap(city, "短剧")
        assertFalse("要看当前剧" in shown(city))
        // Loaded again, as when the app opens again: 全部 holds each drama of the categories once.
        vm.dramaCategoriesFlow.value = mapOf("全部" to loaded.getValue("全部"))
        CategoryLoader(vm).load()
        ComposeTree.waitFor { vm.dramaCategoryNamesFlow.value.all { it in vm.dramaCategoriesFlow.value } }
        val all = vm.dramaCategoriesFlow.value.getValue("全部")
        assertEquals(vm.dramaCategoriesFlow.value.filterKeys { it != "全部" }.values.flatten().map { it.id }.sorted(), all.map { it.id }.sorted())
        ComposeTree.idleFor(1000)
        // Laid out once, as the frame drawn after the answers would.
        assertTrue(ComposeTree.onScreen(city).map { it.first }.containsAll(listOf("全部", "都市", "古装", "甜宠", "逆袭", "要看当前剧")))

        tap(city, "追剧")
        ComposeTree.waitFor { "已追剧" in shown(city) }
        tap(city, "要看当前剧")
        assertEquals(DramaDetailActivity::class.java.name, started().single().component?.className)
        val header = DramaDetailActivity.pendingDrama!!
        vm.loadFavoriteDramas()
        ComposeTree.waitFor { vm.favoriteDramasFlow.value.map { it.title } == listOf(header.title) }

        tap(city, "古装")
        val ancient = vm.dramaCategoriesFlow.value.getValue("古装").first { it.title != header.title }
        tap(city, ancient.title)
        assertEquals(DramaDetailActivity::class.java.name, started().single().component?.className)
        assertEquals(ancient.id, DramaDetailActivity.pendingDrama?.id)

        // 全部 drawn anew (as when the categories answer again): a tap opens the drama now in that place.
        tap(city, "全部")
        val i = all.indices.first { all[it].title != header.title && all[it + 1].title != header.title }
        tap(city, all[i].title)
        assertEquals(all[i].id, DramaDetailActivity.pendingDrama?.id)
        val anew = all.drop(1) + all.take(1)
        vm.dramaCategoriesFlow.value += "全部" to anew
        ComposeTree.idleFor(1000)
        ComposeTree.onScreen(city)
        tap(city, anew[i].title)
        assertEquals(anew[i].id, DramaDetailActivity.pendingDrama?.id)
        started()

        // A finger drag scrolls 全部 to its last row (the header's drama aside, shown above it).
        val last = anew.last { it.title != header.title }.title
        assertFalse(last in shown(city))
        val view = onScreen(city).first().second
        repeat(3) { ComposeTree.drag(view, view.width / 2f, view.height * 0.8f, -view.height * 0.5f); ComposeTree.idleFor(1000) }
        assertTrue(last in shown(city))
    }

    @Test
    fun theSelectedTabMovesThePagerAndWithoutShortDramaPageThreeIsRequiredReading() {
        // The tab list is built once per process, with the switch as it is then.
        bookCityTabList.size
        ConnectionChecker.switches["short_drama"] = "false"
        loadDramas()
        val city = open()
        vm.setBookCityTab(3)
        ComposeTree.idleFor(1000)
        assertTrue("必读指数" in shown(city))
        assertFalse("要看当前剧" in shown(city))
    }
}
