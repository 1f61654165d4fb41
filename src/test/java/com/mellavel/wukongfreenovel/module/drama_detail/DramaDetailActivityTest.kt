/*
 * Drives the drama detail screen under Robolectric against the SDK's drama service. Each test
 * fetches a drama of the 都市 category, hands it over through DramaDetailActivity.pendingDrama,
 * launches the activity through its navigator, and then reads or taps the composed text. The
 * checks cover the episode shown, the watch history read back from the service, the interstitial
 * and reward ad requests recorded by the ad helpers, and the favourite list in the shared
 * ComposeViewModel. The ad request lists are emptied before each test, so every count covers only
 * that test's requests.
 */
package com.mellavel.wukongfreenovel.module.drama_detail

import com.bytedance.sdk.djx.DJXSdk
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.MyApplication
import com.welsalia.common.topon.AdShowHelper
import com.welsalia.common.topon.InterAdHelper
import com.welsalia.common.util.ConnectionChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DramaDetailActivityTest {

    /**
     * A getter, so each use fetches the application of the Robolectric environment that is current
     * at that moment rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startSdk() {
        // Lets pending work settle before the request lists are emptied. These lists live in
        // shared objects and would otherwise carry requests from earlier tests into these counts.
        ComposeTree.idle()
        InterAdHelper.requests.clear()
        AdShowHelper.requests.clear()
    }

    /** Opens the first 都市 drama at [index] the way the lists do. */
    private fun open(index: Int): DramaDetailActivity {
        // ComposeTree.ask gives the request its callback (it) and yields the delivered list; the
        // first drama of that list is the one opened.
        val drama = ComposeTree.ask { DJXSdk.service().requestDramaByCategory("都市", 1, 10, it) }.first()
        // The index and pendingDrama must both be set before launch, because the activity is built
        // straight from the intent that launch records.
        drama.index = index
        DramaDetailActivity.pendingDrama = drama
        DramaDetailActivity.DramaDetailNavigator.launch(app)
        // Robolectric records the activity that launch started; building from that intent keeps
        // the navigator's own intent in use.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(DramaDetailActivity::class.java, intent).setup().get()
        ComposeTree.idle()
        return activity
    }

    /**
     * Reads the service's watch history through the same callback bridge, so each call sees what
     * the activity has added so far.
     */
    private fun history() = ComposeTree.ask { DJXSdk.service().getDramaHistory(1, 100, it) }

    @Test
    fun openingADramaShowsItAndAddsItToHistory() {
        val page = open(1)
        val texts = ComposeTree.texts(page)
        // texts.toString() is the failure message, so a miss prints everything that is on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("重回十八岁的夏天", "第1集", "共24集", "播放中")))
        // Opening episode 1 records exactly one interstitial request.
        assertEquals(listOf("inter_drama_ad"), InterAdHelper.requests)
        assertEquals(listOf("重回十八岁的夏天" to 1), history().map { it.title to it.index })
    }

    @Test
    fun pastTheFreeEpisodesWithAdsOffGoesBackToTheLastFreeOne() {
        // With the ad switch off, tapping past episode 5 cannot unlock episode 6. The page shows
        // the 暂无更多剧集 toast and returns to episode 5.
        ConnectionChecker.switches.setProperty("ad", "false")
        val page = open(5)
        ComposeTree.tap(page, "下一集")
        assertEquals("暂无更多剧集", ShadowToast.getTextOfLatestToast())
        assertTrue(ComposeTree.texts(page).containsAll(listOf("第5集", "播放中")))
        // History still ends at episode 5, and no reward ad was requested.
        assertEquals(listOf(5), history().map { it.index })
        assertEquals(emptyList<String>(), AdShowHelper.requests)
        // sdkReady stays true on this path. Compare the reward path, where it is expected to be
        // false.
        assertEquals(true, MyApplication.sdkReady.value)
        // Episode 6 was reached before going back: the every-third-episode interstitial.
        assertEquals(listOf("inter_drama_ad", "inter_drama_three_ad"), InterAdHelper.requests)
    }

    @Test
    fun pastTheFreeEpisodesWithAdsOnTheRewardAdUnlocksTheNextOne() {
        // From episode 5 the next tap goes through a reward ad before episode 6 plays.
        val page = open(5)
        ComposeTree.tap(page, "下一集")
        assertTrue(ComposeTree.texts(page).containsAll(listOf("第6集", "播放中")))
        assertEquals(listOf("YOUR_REWARD_AD_ID"), AdShowHelper.requests)
        // History moves on to the unlocked episode 6.
        assertEquals(listOf(6), history().map { it.index })
        assertEquals(false, MyApplication.sdkReady.value)

        ComposeTree.tap(page, "下一集")
        assertTrue(ComposeTree.texts(page).containsAll(listOf("第7集", "播放中")))
        // Each further tap past the free episodes adds another reward request, so there are 2 once
        // episode 7 plays.
        assertEquals(2, AdShowHelper.requests.size)
    }

    @Test
    fun favouritingFromTheDramaPageShowsInTheFavouriteList() {
        val page = open(1)
        ComposeTree.tap(page, "追剧")
        assertTrue(ComposeTree.texts(page).contains("已追剧"))
        // The view model comes from the application instance and is shared with the drama page, so
        // the favourite saved there appears once loadFavoriteDramas has run and the work has
        // settled.
        val viewModel = MyApplication.instance.composeViewModel
        viewModel.loadFavoriteDramas()
        ComposeTree.idle()
        assertEquals(listOf("重回十八岁的夏天"), viewModel.favoriteDramasFlow.value.map { it.title })
    }
}
