/*
 * Robolectric tests of VipFragment, which FragmentContainerActivity hosts by class name. The tests
 * tap labels through PageTree, then check toasts, the orders BillingService records for the app,
 * and ConnectionChecker.isVip. A signed-in user is set by putting a User in AhzyGlobalLiveData
 * before the page starts. It is cleared after each test so that the next test starts signed out.
 */
package io.legado.app.vip

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.PageTree
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.billing.BillingService
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.ConnectionChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VipFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun signOut() {
        AhzyGlobalLiveData.oAhzyUserLiveData.value = null
    }

    private fun startVip(): FragmentActivity {
        val intent = Intent(app, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.FRAGMENT, VipFragment::class.java.name)
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get().also { ComposeTree.idleFor(100) }
    }

    /**
     * single() assumes the container holds exactly this one fragment.
     */
    private fun page(activity: FragmentActivity) = activity.supportFragmentManager.fragments.single() as VipFragment

    private fun tickAgreement(activity: FragmentActivity) {
        (page(activity).getMViewBinding().protocol.parent as ViewGroup).getChildAt(0).performClick()
        ComposeTree.idleFor(100)
    }

    @Test
    fun payNeedsTheAgreementAndTheBillingStandInAnswersUnpaid() {
        val vip = startVip()
        assertTrue(PageTree.shown(vip).containsAll(listOf("月卡会员", "季卡会员", "年卡会员", "点击头像登录")))

        PageTree.tap(vip, "立即开通")
        // Without the agreement ticked, paying only shows a toast and creates no order.
        assertEquals("请点击选择同意会员服务协议", ShadowToast.getTextOfLatestToast())
        assertTrue(BillingService.orderNos(app).isEmpty())

        tickAgreement(vip)
        PageTree.tap(vip, "支付宝支付")
        Thread.sleep(600)
        ComposeTree.idleFor(600)
        PageTree.tap(vip, "立即开通")
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        // One order, prefixed ALIPAY after choosing 支付宝支付, is left unpaid: there is no membership,
        // and the page still shows the signed-out prompt.
        val order = BillingService.orderNos(app).single()
        assertTrue(order.startsWith("ALIPAY"))
        assertFalse(BillingService.isPaid(app, order))
        assertFalse(ConnectionChecker.isVip())
        assertTrue("点击头像登录" in PageTree.shown(vip))
    }

    @Test
    fun aPaidOrderOfTheChosenGoodMakesTheSignedInUserAMember() {
        AhzyGlobalLiveData.oAhzyUserLiveData.value = User("读者", null, false, null)
        val vip = startVip()
        assertTrue(PageTree.shown(vip).containsAll(listOf("读者", "未开通会员")))

        // The quarter card is chosen and an order is created, but nothing counts until the order
        // is marked paid and the status is refreshed.
        PageTree.tap(vip, "季卡会员")
        tickAgreement(vip)
        PageTree.tap(vip, "立即开通")
        assertFalse(ConnectionChecker.isVip())

        BillingService.markPaid(app, BillingService.orderNos(app).single())
        PageTree.tap(vip, "已支付未生效？点此刷新会员状态")
        // The expected end is now plus 92 days, 92 × 86,400,000 ms, formatted as yyyy-MM-dd; the
        // 1000L keeps the product in Long.
        val until = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis() + 92 * 24 * 3600 * 1000L))
        assertTrue("会员权益有效至：$until" in PageTree.shown(vip))
        assertTrue(ConnectionChecker.isVip())
    }

    @Test
    fun anOrderWhoseDaysHaveRunOutLeavesVipOff() {
        AhzyGlobalLiveData.oAhzyUserLiveData.value = User("读者", null, false, null)
        val vip = startVip()
        PageTree.tap(vip, "月卡会员")
        tickAgreement(vip)
        PageTree.tap(vip, "立即开通")
        // Paid 100 days ago, past the term of a month card, so the refresh reports 未开通会员 and
        // membership stays off.
        BillingService.markPaid(app, BillingService.orderNos(app).single(), System.currentTimeMillis() - 100 * 24 * 3600 * 1000L)
        PageTree.tap(vip, "已支付未生效？点此刷新会员状态")
        assertEquals("未开通会员", ShadowToast.getTextOfLatestToast())
        assertTrue("未开通会员" in PageTree.shown(vip))
        assertFalse(ConnectionChecker.isVip())
    }

    @Test
    fun helpTogglesAndBackCloses() {
        val vip = startVip()
        val help = page(vip).getMViewBinding().composeView
        assertEquals(View.VISIBLE, help.visibility)
        PageTree.tap(vip, "常见问题")
        // 常见问题 toggles the help view, which starts visible, to GONE.
        assertEquals(View.GONE, help.visibility)

        // The back control is found by position, as the first child of the first child of the
        // root's first child; clicking it finishes the activity.
        val column = ((page(vip).getMViewBinding().root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        column.getChildAt(0).performClick()
        assertTrue(vip.isFinishing)
    }
}
