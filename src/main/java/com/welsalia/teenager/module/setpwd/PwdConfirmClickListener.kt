package com.welsalia.teenager.module.setpwd

import android.view.View
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.teenager.TeenagerModeManager
import com.welsalia.teenager.TeenagerTimingCoroutine
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity
import com.welsalia.teenager.module.opened.AhzyTeenagerOpenedFragment
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.SpeakEngineDialog
import io.legado.app.ui.book.searchContent.SearchContentActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One listener is shared by unrelated screens. Kind picks both the handler and the type target
 * must have, so a mismatched pair throws ClassCastException on click rather than at construction.
 */
class PwdConfirmClickListener(val target: Any, val kind :Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target  = (target as AhzyTeenagerConfirmPwdFragment)
                val verifyCode = target.mViewBinding.verifyCode.text.toString()
                // postValue hands the change to the main thread later, so observers see the mode
                // switch only after this click returns.
                TeenagerModeManager.teenagerModeLiveData.postValue(true)
                TeenagerModeManager.teenagerModePwd = verifyCode
                // 开启定时任务
                TeenagerModeManager.timerJob = GlobalScope.launch(block = TeenagerTimingCoroutine(2, null))
                if (TeenagerModeManager.timing <= 60 * 60) {
                    // 确认密码后 时长不超过 3600 时 打开开启成功页面
                    ActivityIntentBuilder(target)
                        .startFragment(AhzyTeenagerOpenedFragment::class.java, null)
                }
            }
            1 -> {
                val target = target as SearchMenu
                SearchMenu.onResultButtonClick(target, view)
            }
            2 -> {
                val target = target as BgTextConfigDialog
                BgTextConfigDialog.onBgItemClick(target, view)
            }
            3 -> {
                val target = target as SpeakEngineDialog
                SpeakEngineDialog.onEngineItemClick(target, view)
            }
            4 -> {
                val target = target as SearchContentActivity
                SearchContentActivity.onSearchTopClick(target, view)
            }
            else ->{
                // Every kind outside 0..4, negatives included, lands here and needs target to be
                // the locked activity. Type 5 is passed both as a param and as the tag "5".
                val target = (target as AhzyTeenagerLockedActivity)
                val builder = ActivityIntentBuilder(target)
                builder.putParams("type", 5)
                builder.startFragment(AhzyTeenagerInputPwdCommonFragment::class.java, "5")
            }
        }
    }
}
