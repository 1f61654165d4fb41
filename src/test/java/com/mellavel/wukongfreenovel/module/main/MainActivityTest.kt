/*
 * Runs MainActivity under Robolectric to check its tab bar and the first-run seeding of the shelf.
 * resetMainTabs runs before each test so a tab left selected in one test does not become the
 * starting tab of the next. The shown tab is found as the one visible fragment in the activity's
 * fragment manager.
 */
package com.mellavel.wukongfreenovel.module.main

import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.data.litepal.LikeType
import com.mellavel.wukongfreenovel.resetMainTabs
import com.mellavel.wukongfreenovel.module.book_city.BookCityFragment
import com.mellavel.wukongfreenovel.module.book_shelf.BookshelfFragment
import com.welsalia.common.topon.InterAdHelper
import io.legado.app.data.bean.Novel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.putValue

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun freshTabs() = resetMainTabs()

    /**
     * single throws when zero or several fragments are visible, so every call also proves that
     * exactly one tab is shown.
     */
    private fun visibleTab(activity: MainActivity) =
        activity.supportFragmentManager.fragments.single { it.isVisible }

    @Test
    fun startsOnBookCityAndTheBarSwitchesTabs() {
        InterAdHelper.requests.clear()
        // The novel lists are process-wide; seeding here would leave them saved for the next test.
        RuntimeEnvironment.getApplication().putValue("initBookShelf", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        ComposeTree.idle()
        assertTrue(visibleTab(main) is BookCityFragment)

        ComposeTree.tap(main, "书架")
        assertTrue(visibleTab(main) is BookshelfFragment)
        // Two inter_tab_ad requests are expected since the list was emptied at the top of this
        // test.
        assertEquals(listOf("inter_tab_ad", "inter_tab_ad"), InterAdHelper.requests)

        // Left on 书架 and started again in the same process, it starts on 书城 once more.
        controller.pause().stop().destroy()
        // A fresh activity in the same process must start on 书城 even though 书架 was the last tab.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ComposeTree.idle()
        assertTrue(visibleTab(again) is BookCityFragment)
    }

    @Test
    fun firstRunSeedsTheShelfOnceFromTheLikedTypes() {
        // Two liked types are stored before the first launch, so the shelf is filled only from
        // those categories.
        LikeType("悬疑").save()
        LikeType("游戏").save()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeTree.idle()
        val seeded = LitePal.findAll(Novel::class.java)
        // Ten novels are seeded. Every one is marked collect and has a title from the 悬疑 or 游戏
        // lists.
        assertEquals(10, seeded.size)
        val liked = com.mellavel.wukongfreenovel.data.list.novelList.filter { it.first in listOf("悬疑", "游戏") }
            .flatMap { it.second }.map { it.title }
        assertTrue(seeded.all { it.collect && it.title in liked })

        // After the rows are removed, a second launch must not seed again, so the once-only rule
        // does not depend on the Novel table being empty.
        LitePal.deleteAll(Novel::class.java)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeTree.idle()
        assertTrue(LitePal.findAll(Novel::class.java).isEmpty())
    }
}
