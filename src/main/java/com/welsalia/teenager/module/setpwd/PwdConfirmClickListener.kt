package com.welsalia.teenager.module.setpwd

import android.view.View
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.teenager.TeenagerModeManager
import com.welsalia.teenager.TeenagerTimingCoroutine
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity
import com.welsalia.teenager.module.opened.AhzyTeenagerOpenedFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One listener is shared by unrelated screens. Kind picks both the handler and the type target
 * must have, so a mismatched pair throws ClassCastException on click rather than at construction.
 */
class PwdConfirmClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = target as AhzyTeenagerConfirmPwdFragment
                val verifyCode = target.mViewBinding.verifyCode.text.toString()
                // postValue hands the change to the main thread later, so observers see the mode
                // switch only after this click returns.
                TeenagerModeManager.teenagerModeLiveData.postValue(true)
                TeenagerModeManager.mTeenagerModePwd = verifyCode
                // 开启定时任务
                TeenagerModeManager.timerJob = GlobalScope.launch { TeenagerTimingCoroutine.run() }
                if (TeenagerModeManager.mDateTiming <= 60 * 60) {
                    // 确认密码后 时长不超过 3600 时 打开开启成功页面
                    ActivityIntentBuilder(target)
                        .startFragment(AhzyTeenagerOpenedFragment::class.java, null)
                }
            }
            1 -> {
                // SearchMenu is not part of this app: nothing to do.
            }
            2 -> {
                // BgTextConfigDialog is not part of this app: nothing to do.
            }
            3 -> {
                // SpeakEngineDialog is not part of this app: nothing to do.
            }
            4 -> {
                // SearchContentActivity is not part of this app: nothing to do.
            }
            else -> {
                // Every kind outside 0..4, negatives included, lands here and needs target to be
                // the locked activity. Type 5 is passed both as a param and as the tag "5".
                val builder = ActivityIntentBuilder(target as AhzyTeenagerLockedActivity)
                builder.putParams("type", 5)
                builder.startFragment(AhzyTeenagerInputPwdCommonFragment::class.java, "5")
            }
        }
    }
}
