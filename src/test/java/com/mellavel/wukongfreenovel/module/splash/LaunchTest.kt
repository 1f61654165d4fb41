/*
 * Follows the launch path. SplashActivity shows loading progress, then routes to LeadActivity on
 * first launch and to MainActivity once isFirstLaunch is false. LeadActivity lets the user pick up
 * to three novel types, saves them as LikeType rows, clears isFirstLaunch, and starts the main
 * screen together with the VIP page. novelTypeList is a shared list whose selected flags the guide
 * sets, so they are cleared after each test.
 */
package com.mellavel.wukongfreenovel.module.splash

import android.widget.TextView
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.data.list.novelTypeList
import com.mellavel.wukongfreenovel.data.litepal.LikeType
import com.mellavel.wukongfreenovel.module.main.MainActivity
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.util.ConnectionChecker
import io.legado.app.vip.VipFragment
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import prefs.getBoolean
import prefs.putValue

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LaunchTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun clearChoice() = novelTypeList.forEach { it.selected = false }

    @Test
    fun splashShowsProgressThenRoutesToGuideFirstAndMainLater() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val progress = splash.findViewById<TextView>(R.id.tv_progress)
        ComposeTree.idle()
        // Just after setup the progress reads 20%. Two more seconds of idling reach completion,
        // and the splash finishes.
        assertEquals("请稍等~资源正在加载中20%", progress.text.toString())
        ComposeTree.idleFor(2000)
        assertEquals("资源加载完成", progress.text.toString())
        assertTrue(splash.isFinishing)
        assertEquals(LeadActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // With the first-launch flag stored as false, a second splash goes to MainActivity instead
        // of the guide.
        app.putValue("isFirstLaunch", false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ComposeTree.idleFor(2000)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun guideKeepsAtMostThreeTypesAndSavesThem() {
        // The lead_to_vip switch makes the guide also open VipFragment when it finishes.
        ConnectionChecker.switches["lead_to_vip"] = "true"
        val lead = Robolectric.buildActivity(LeadActivity::class.java).setup().get()
        ComposeTree.idle()
        listOf("悬疑", "都市", "校园").forEach { ComposeTree.tap(lead, it) }
        // A fourth pick is refused with the 最多选择3个 toast and is not kept.
        ComposeTree.tap(lead, "言情")
        assertEquals("最多选择3个", ShadowToast.getTextOfLatestToast())

        ComposeTree.tap(lead, "立即开启异世大陆")
        // The types are saved in the order they were picked, without the refused 言情.
        assertEquals(listOf("悬疑", "都市", "校园"), LitePal.findAll(LikeType::class.java).map { it.likeType })
        assertFalse(app.getBoolean("isFirstLaunch", true))
        // Both started intents are read in turn, and the checks use any, so the order between the
        // main screen and the VIP page is not fixed.
        val started = listOf(shadowOf(app).nextStartedActivity, shadowOf(app).nextStartedActivity)
        assertTrue(started.any { it.component!!.className == MainActivity::class.java.name })
        assertTrue(started.any { it.getStringExtra(FragmentContainerActivity.FRAGMENT) == VipFragment::class.java.name })
        assertTrue(lead.isFinishing)
    }
}
