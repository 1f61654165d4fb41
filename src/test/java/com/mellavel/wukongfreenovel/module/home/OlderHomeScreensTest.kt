/*
 * Checks the view-based home screens hosted by PageTree: the book mall's tabs and their pages, the
 * home fragment's two recommendation lists, and the novel detail page. Expected titles come from
 * the bundled novelList and allNovelList data, so the assertions follow that data rather than
 * fixed titles.
 */
package com.mellavel.wukongfreenovel.module.home

import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.PageTree
import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import com.mellavel.wukongfreenovel.data.list.novelList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The 2000dp-tall screen lets each RecyclerView lay out all of its rows at once, which the
 * childCount checks rely on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class OlderHomeScreensTest {

    @Test
    fun bookMallTabsOverTheRecommendationAndTypePages() {
        val mall = PageTree.open(BookMallFragment::class.java)
        val binding = PageTree.page<BookMallFragment>(mall).mViewBinding
        assertEquals(listOf("精选", "言情", "都市", "校园", "武侠", "悬疑", "历史", "游戏"),
            (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTab(it).text.toString() })
        assertTrue(PageTree.page<BookMallFragment>(mall).childFragmentManager.fragments.any { it is HomeFragment })

        // Page 2 is 都市 in the tab order above. Selecting it makes the pager create that
        // NovelListFragment, found below by its NOVEL_TYPE argument.
        binding.viewPager.currentItem = 2
        ComposeTree.idle()
        val urban = PageTree.page<BookMallFragment>(mall).childFragmentManager.fragments
            .first { it is NovelListFragment && it.arguments?.getString("NOVEL_TYPE") == "都市" }
        // That page must show the first 都市 title from novelList.
        assertTrue(PageTree.texts(urban.requireView()).contains(novelList.first { it.first == "都市" }.second.first().title))
    }

    @Test
    fun homeListsSixRecommendedNovelsAndOpensTheTappedOne() {
        val home = PageTree.open(HomeFragment::class.java)
        val binding = PageTree.page<HomeFragment>(home).mViewBinding
        // Each list lays out 3 rows. Filtering the shown texts down to catalogue titles and
        // removing duplicates gives 6, so no title appears in both lists.
        assertEquals(3, binding.rvUpdate.childCount)
        assertEquals(3, binding.rvHot.childCount)
        val titles = PageTree.texts(home).filter { text -> allNovelList.any { it.title == text } }
        assertEquals(6, titles.distinct().size)

        binding.rvHot.getChildAt(0).performClick()
        // openNext picks up the page that the row click started.
        val detail = PageTree.openNext()
        ComposeTree.waitFor { PageTree.texts(detail).isNotEmpty() }
        // The first text of the tapped row must match the first text of the detail page, its
        // title.
        assertEquals(PageTree.texts(binding.rvHot.getChildAt(0))[0], PageTree.texts(detail)[0])
    }

    @Test
    fun detailShowsTheNovelOfItsUrlBeforeItsTitle() {
        val novel = allNovelList[5]
        // NOVEL_DATA carries the title of a different novel, so the detail page must follow
        // NOVEL_URL and show title, author and intro of the novel at index 5.
        val detail = PageTree.open(DetailFragment::class.java, "NOVEL_URL" to novel.url, "NOVEL_DATA" to allNovelList[0].title)
        ComposeTree.waitFor { PageTree.texts(detail).isNotEmpty() }
        assertEquals(listOf(novel.title, novel.author, novel.intro), PageTree.texts(detail))
    }
}
