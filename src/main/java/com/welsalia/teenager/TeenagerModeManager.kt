/*
 * Holds teenager-mode state under fixed keys: an on/off live value, the password, the period's
 * start stamp and the seconds counter that TeenagerTimingCoroutine advances.
 */
package com.welsalia.teenager

import com.welsalia.base.ktx.SpMutableLiveData
import kotlinx.coroutines.Job
import ktx.SpDelegate

object TeenagerModeManager {
    val teenagerModeLiveData by lazy { SpMutableLiveData("teenagerMode", false) }

    var mTeenagerModePwd by SpDelegate("", "teenagerModePwd")

    // 当前模式打开的日期，如果日期改变则timing会重置
    var mOpenDateTimeStamp by SpDelegate(0L, "teenagerModeOpenDate")

    // 限制开启时长
    var mDateTiming by SpDelegate(0L, "teenagerModeTiming")

    // 使用时间统计的协程
    var timerJob: Job? = null
}
