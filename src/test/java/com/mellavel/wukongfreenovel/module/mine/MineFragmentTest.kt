package com.mellavel.wukongfreenovel.module.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.module.book_shelf.BookshelfFragment
import com.mellavel.wukongfreenovel.module.main.MainActivity
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.ConnectionChecker
import com.welsalia.topon.module.nativee.NativeAdHelper2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private fun startMine(): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.FRAGMENT, MineFragment::class.java.name)
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get().also { ComposeTree.idleFor(100) }
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: Activity) = textViews(activity.window.decorView).filter { it.isShown }.map { it.text.toString() }

    /** Taps the row showing [text], as a finger would: the nearest view that takes clicks. */
    private fun tap(activity: Activity, text: String) {
        var view: View = textViews(activity.window.decorView).first { it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        ComposeTree.idleFor(100)
    }

    @Test
    fun signedOutHeaderAsksWeChatSignInWhichAnswersNotSignedIn() {
        NativeAdHelper2.requests.clear()
        val mine = startMine()
        assertEquals(listOf("YOUR_PLACEMENT_ID"), NativeAdHelper2.requests)
        assertTrue(shown(mine).containsAll(listOf("未登录", "点击头像登录", "立即开通")))
        assertFalse("会员生效中" in shown(mine))

        tap(mine, "未登录")
        val login = shadowOf(mine).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(listOf("WECHAT", "QQ", "HUAWEI"), login.intent.getStringArrayListExtra("login_channel_list"))

        val page = Robolectric.buildActivity(WeChatLoginActivity::class.java, login.intent).setup().get()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        assertNull(AhzyGlobalLiveData.oAhzyUserLiveData.value)
    }

    @Test
    fun vipRowSignedOutAsksToSignInFirst() {
        val mine = startMine()
        tap(mine, "立即开通")
        assertEquals("请登录后使用该功能~", ShadowToast.getTextOfLatestToast())
        val login = shadowOf(mine).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, login.intent.component!!.className)
    }

    @Test
    fun contactCopiesTheConfiguredEmail() {
        val mine = startMine()
        tap(mine, "联系我们")
        val clipboard = mine.getSystemService(ClipboardManager::class.java)
        assertEquals("service@wukongnovel.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun malformedContactEmailIsRejected() {
        ConnectionChecker.switches.setProperty("contact_email", "service at example")
        val mine = startMine()
        val error = assertThrows(IllegalArgumentException::class.java) { tap(mine, "联系我们") }
        assertEquals("邮箱地址配置有误", error.message)
    }

    @Test
    fun privacyRowOpensThePrivacyListWithPersonalizedRecommendation() {
        val mine = startMine()
        tap(mine, "隐私设置")
        val next = shadowOf(mine).nextStartedActivity
        assertEquals(PrivacyListFragment::class.java.name, next.getStringExtra(FragmentContainerActivity.FRAGMENT))
        val page = Robolectric.buildActivity(FragmentContainerActivity::class.java, next).setup().get()
        assertTrue("个性化推荐：已开启" in shown(page))
    }

    @Test
    fun historySwitchesMainToTheShelfHistoryTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ComposeTree.idle()
        ComposeTree.tap(main, "书架")
        ComposeTree.tap(main, "我的")
        tap(main, "历史")
        ComposeTree.idleFor(1000)
        val composeViewModel: ComposeViewModel = MyApplication.instance.composeViewModel
        assertEquals(0, composeViewModel.pageFlow.value)
        assertEquals(1, composeViewModel.positionFlow.value)
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is BookshelfFragment)
    }
}
