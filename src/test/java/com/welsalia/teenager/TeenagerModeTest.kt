/*
 * Walks the teenager mode screens: turning the mode on with a password and a matching
 * confirmation, refusing a different confirmation, locking once the daily hour is used up and
 * unlocking with the password, and changing the password and turning the mode off from the opened
 * page. State lives in TeenagerModeManager and in the stored teenagerMode flag that modeStored
 * reads. Pages are opened through PageTree, and their bindings are taken from the hosted
 * BaseFragment. The manager's timer job is cancelled after each test so it cannot run into the
 * next.
 */
package com.welsalia.teenager

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.MyApplication
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.ComposeTree
import com.mellavel.wukongfreenovel.PageTree
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentConfirmPwdBinding
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentInputPwdCommonBinding
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentSetPwdBinding
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity
import com.welsalia.teenager.module.opened.AhzyTeenagerOpenedFragment
import com.welsalia.teenager.module.setpwd.AhzyTeenagerConfirmPwdFragment
import com.welsalia.teenager.module.setpwd.AhzyTeenagerInputPwdCommonFragment
import com.welsalia.teenager.module.setpwd.AhzyTeenagerSetPwdFragment
import com.welsalia.teenager.module.unopen.AhzyTeenagerUnOpenFragment
import com.welsalia.base.arch.BaseFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import prefs.getBoolean

@RunWith(RobolectricTestRunner::class)
class TeenagerModeTest {

    /**
     * The flag reads false when it has never been stored.
     */
    private fun modeStored() = MyApplication.instance.getBoolean("teenagerMode", false)

    /**
     * The cast to B is unchecked, so a binding type that does not match the page fails only where
     * the binding is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> binding(activity: FragmentActivity): B =
        PageTree.page<BaseFragment<*>>(activity).mViewBinding as B

    @After
    fun stopTimer() {
        TeenagerModeManager.timerJob?.cancel()
    }

    @Test
    fun setAndSameConfirmationTurnsModeOn() {
        val intro = PageTree.open(AhzyTeenagerUnOpenFragment::class.java)
        intro.findViewById<View>(R.id.confirm).performClick()
        val set = PageTree.openNext()
        // Four digits and next lead to the confirmation page, checked below to be
        // AhzyTeenagerConfirmPwdFragment.
        binding<AhzyTeenagerFragmentSetPwdBinding>(set).run { verifyCode.setText("1234"); next.performClick() }
        val confirm = PageTree.openNext()
        assertTrue(PageTree.page<Fragment>(confirm) is AhzyTeenagerConfirmPwdFragment)
        binding<AhzyTeenagerFragmentConfirmPwdBinding>(confirm).run {
            verifyCode.setText("1234")
            // A matching code shows the one-hour rule and enables confirm.
            assertEquals("青少年模式每天最多使用1小时", tips.text.toString())
            assertTrue(this.confirm.isEnabled)
            this.confirm.performClick()
        }
        // The flag is stored asynchronously, so the check waits for it.
        ComposeTree.waitFor { modeStored() }
        assertTrue(modeStored())
        assertEquals("1234", TeenagerModeManager.mTeenagerModePwd)
        assertTrue(PageTree.page<Fragment>(PageTree.openNext()) is AhzyTeenagerOpenedFragment)
    }

    @Test
    fun differentConfirmationIsRefused() {
        // The pwd argument is the first password that the confirmation is compared with.
        val confirm = PageTree.open(AhzyTeenagerConfirmPwdFragment::class.java, "pwd" to "1234")
        binding<AhzyTeenagerFragmentConfirmPwdBinding>(confirm).run {
            // A different code shows the mismatch message and disables confirm, and nothing is
            // stored.
            verifyCode.setText("4321")
            assertEquals("两次密码不一致，请重新输入", tips.text.toString())
            assertFalse(this.confirm.isEnabled)
        }
        assertFalse(modeStored())
    }

    @Test
    fun moreThanAnHourTodayLocksAndThePasswordUnlocks() {
        // Opened today with 60 * 60 + 1 = 3601 seconds already counted, one second past the hour.
        TeenagerModeManager.mOpenDateTimeStamp = System.currentTimeMillis()
        TeenagerModeManager.mDateTiming = 60 * 60 + 1L
        val confirm = PageTree.open(AhzyTeenagerConfirmPwdFragment::class.java, "pwd" to "1234")
        binding<AhzyTeenagerFragmentConfirmPwdBinding>(confirm).run { verifyCode.setText("1234"); this.confirm.performClick() }
        // Joining the timer job, with a 5-second limit, lets its check run and open the lock page.
        // withTimeout throws if the job has not ended by then.
        runBlocking { withTimeout(5000) { TeenagerModeManager.timerJob!!.join() } }
        val lock = PageTree.openNext()
        assertTrue(lock is AhzyTeenagerLockedActivity)
        // The mode stays on while the lock page is shown.
        assertTrue(modeStored())

        // Closing from the lock page asks for the password. The right one turns the mode off and
        // finishes both the input page and the lock page.
        lock.findViewById<View>(R.id.close_teenager_mode).performClick()
        val input = PageTree.openNext()
        binding<AhzyTeenagerFragmentInputPwdCommonBinding>(input).run { verifyCode.setText("1234"); next.performClick() }
        ComposeTree.waitFor { !modeStored() }
        assertFalse(modeStored())
        assertTrue(input.isFinishing)
        assertTrue(lock.isFinishing)
    }

    @Test
    fun openedPageChangesPasswordAndClosesWithIt() {
        // The mode is set on, with 1234 as the current password.
        TeenagerModeManager.teenagerModeLiveData.value = true
        TeenagerModeManager.mTeenagerModePwd = "1234"
        val opened = PageTree.open(AhzyTeenagerOpenedFragment::class.java)
        opened.findViewById<View>(R.id.modify_pwd).performClick()
        // Three inputs in turn: the old password, the new one, and the new one again.
        for (code in listOf("1234", "5678", "5678")) {
            binding<AhzyTeenagerFragmentInputPwdCommonBinding>(PageTree.openNext()).run { verifyCode.setText(code); next.performClick() }
        }
        assertEquals("5678", TeenagerModeManager.mTeenagerModePwd)
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())

        opened.findViewById<View>(R.id.close_teenager_mode).performClick()
        // The old password is now rejected with a tip and a disabled next button, and only 5678
        // turns the mode off.
        binding<AhzyTeenagerFragmentInputPwdCommonBinding>(PageTree.openNext()).run {
            verifyCode.setText("1234")
            assertEquals("密码错误，请重新输入", tips.text.toString())
            assertFalse(next.isEnabled)
            verifyCode.setText("5678")
            next.performClick()
        }
        ComposeTree.waitFor { !modeStored() }
        assertFalse(modeStored())
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast())
    }
}
