/*
 * Exercises MineFragment hosted in FragmentContainerActivity: the signed-out header and its login
 * flow, the VIP row, the contact row that copies an email to the clipboard, the privacy row, and
 * the history row that moves MainActivity to the shelf. startMine builds the container with the
 * fragment's class name as an extra and idles for 100 ms. Later steps read shown text through
 * PageTree.shown and started intents through the activity's shadow.
 */
package com.mellavel.wukongfreenovel.module.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.PageTree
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
        // idleFor(100) lets the fragment finish its first loads, including the native ad request
        // counted below, before anything is read.
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get().also { ComposeTree.idleFor(100) }
    }

    @Test
    fun signedOutHeaderAsksWeChatSignInWhichAnswersNotSignedIn() {
        // The native ad request list is shared, so it is emptied first to leave exactly the one
        // request from this start.
        NativeAdHelper2.requests.clear()
        val mine = startMine()
        assertEquals(listOf("YOUR_PLACEMENT_ID"), NativeAdHelper2.requests)
        assertTrue(PageTree.shown(mine).containsAll(listOf("未登录", "点击头像登录", "立即开通")))
        assertFalse("会员生效中" in PageTree.shown(mine))

        PageTree.tap(mine, "未登录")
        // The login page is started for a result, so it is read from nextStartedActivityForResult
        // rather than nextStartedActivity.
        val login = shadowOf(mine).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, login.intent.component!!.className)
        // The login page receives three channels, in this order.
        assertEquals(listOf("WECHAT", "QQ", "HUAWEI"), login.intent.getStringArrayListExtra("login_channel_list"))

        // Built here, the login activity finishes at once with RESULT_CANCELED and a 登录失败 toast,
        // and no user is stored in the global live data.
        val page = Robolectric.buildActivity(WeChatLoginActivity::class.java, login.intent).setup().get()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        assertNull(AhzyGlobalLiveData.oAhzyUserLiveData.value)
    }

    @Test
    fun vipRowSignedOutAsksToSignInFirst() {
        val mine = startMine()
        PageTree.tap(mine, "立即开通")
        // While signed out, the VIP row first shows a sign-in toast and then starts the same login
        // page.
        assertEquals("请登录后使用该功能~", ShadowToast.getTextOfLatestToast())
        val login = shadowOf(mine).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, login.intent.component!!.className)
    }

    @Test
    fun contactCopiesTheConfiguredEmail() {
        val mine = startMine()
        PageTree.tap(mine, "联系我们")
        val clipboard = mine.getSystemService(ClipboardManager::class.java)
        // The first clip item must hold the configured contact address, and a toast confirms the
        // copy.
        assertEquals("service@wukongnovel.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun malformedContactEmailIsRejected() {
        // Setting contact_email to a value that is not an email address makes the tap throw
        // IllegalArgumentException with the 邮箱地址配置有误 message.
        ConnectionChecker.switches.setProperty("contact_email", "service at example")
        val mine = startMine()
        val error = assertThrows(IllegalArgumentException::class.java) { PageTree.tap(mine, "联系我们") }
        assertEquals("邮箱地址配置有误", error.message)
    }

    @Test
    fun privacyRowOpensThePrivacyListWithPersonalizedRecommendation() {
        val mine = startMine()
        PageTree.tap(mine, "隐私设置")
        val next = shadowOf(mine).nextStartedActivity
        // The privacy list opens in the same container activity and is chosen by the FRAGMENT
        // extra.
        assertEquals(PrivacyListFragment::class.java.name, next.getStringExtra(FragmentContainerActivity.FRAGMENT))
        val page = Robolectric.buildActivity(FragmentContainerActivity::class.java, next).setup().get()
        // Personalised recommendation is shown as switched on.
        assertTrue("个性化推荐：已开启" in PageTree.shown(page))
    }

    @Test
    fun historySwitchesMainToTheShelfHistoryTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ComposeTree.idle()
        ComposeTree.tap(main, "书架")
        ComposeTree.tap(main, "我的")
        PageTree.tap(main, "历史")
        // One second of idling lets the tab switch settle.
        ComposeTree.idleFor(1000)
        val composeViewModel: ComposeViewModel = MyApplication.instance.composeViewModel
        // The shared view model records the switch as mainTabFlow 0 and bookshelfTabFlow 1, and
        // BookshelfFragment is then the only visible tab.
        assertEquals(0, composeViewModel.mainTabFlow.value)
        assertEquals(1, composeViewModel.bookshelfTabFlow.value)
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is BookshelfFragment)
    }
}
