/*
 * Checks SearchFragment against a NovelSearchServer started in each test. The search key stores
 * the query as a LitePal SearchHistory row and shows matching novels. The history list orders
 * earlier queries newest first, and tapping one runs that search again. The tall screen lets the
 * result and history RecyclerViews lay out their rows, which the childCount waits depend on.
 */
package com.mellavel.wukongfreenovel.module.search

import android.view.View
import android.view.inputmethod.EditorInfo
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.PageTree
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import novelsearch.NovelSearchServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SearchFragmentTest {

    @Test
    fun searchKeySavesTheQueryAndShowsTheServersResults() {
        NovelSearchServer.start()
        val search = PageTree.open(SearchFragment::class.java)
        val binding = PageTree.page<SearchFragment>(search).mViewBinding
        binding.etSearch.setText("校园")
        // Calling onEditorAction with IME_ACTION_SEARCH acts as pressing the keyboard's search
        // key.
        binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Results come back asynchronously from the server, so the check waits until the list has
        // rows.
        ComposeTree.waitFor { binding.rvSearch.childCount > 0 }

        assertEquals(listOf("校园"), LitePal.findAll(SearchHistory::class.java).map { it.searchValue })
        // The history panel is hidden while results are shown.
        assertEquals(View.GONE, binding.llHistory.visibility)
        // Each row (title, author, intro) matches by its title or its author.
        val rows = (0 until binding.rvSearch.childCount).map { PageTree.texts(binding.rvSearch.getChildAt(it)).take(2) }
        assertTrue(rows.isNotEmpty() && rows.all { row -> row.any { "校园" in it } })
    }

    @Test
    fun historyListsEarlierQueriesNewestFirstAndATapSearchesAgain() {
        // The second value orders the entries: 武侠 with 2 is newer than 都市 with 1, so it is listed
        // first.
        SearchHistory("都市", 1L).save()
        SearchHistory("武侠", 2L).save()
        NovelSearchServer.start()
        val search = PageTree.open(SearchFragment::class.java)
        val binding = PageTree.page<SearchFragment>(search).mViewBinding
        ComposeTree.waitFor { binding.rvHistory.childCount == 2 }
        assertEquals(listOf("武侠", "都市"), PageTree.texts(binding.rvHistory))

        // Row 1 is 都市. Tapping it fills the search box with that query and shows the result panel.
        binding.rvHistory.getChildAt(1).performClick()
        ComposeTree.waitFor { binding.rvSearch.childCount > 0 }
        assertEquals("都市", binding.etSearch.text.toString())
        assertEquals(View.VISIBLE, binding.flSearch.visibility)
    }
}
