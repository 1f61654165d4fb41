package com.welsalia.teenager

import com.mellavel.wukongfreenovel.MyApplication
import android.content.Intent
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity
import kotlinx.coroutines.delay
import java.util.Calendar

object TeenagerTimingCoroutine {
    suspend fun run() {
        while (true) {
            // mDateTiming goes up once per loop pass, about once a second, so 60 * 60 means more
            // than 3600 seconds (one hour) today.
            if (TeenagerModeManager.mDateTiming > 60 * 60) {
                // 每天最多1小时
                val context = MyApplication.instance
                val builder = ActivityIntentBuilder(context)
                builder.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                builder.startActivity(AhzyTeenagerLockedActivity::class.java, null)
                // Leaving the loop stops the counting once the lock screen is shown.
                break
            }
            // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day since the stored start.
            if (System.currentTimeMillis() - TeenagerModeManager.mOpenDateTimeStamp > 1000 * 60 * 60 * 24) {
                // 1天过后重新计数
                val instance = Calendar.getInstance()
                instance.set(Calendar.HOUR_OF_DAY, 0)
                instance.set(Calendar.MINUTE, 0)
                instance.set(Calendar.SECOND, 0)
                instance.set(Calendar.MILLISECOND, 0)

                // The new window starts at today's midnight, not at the current time.
                TeenagerModeManager.mOpenDateTimeStamp = instance.timeInMillis
                TeenagerModeManager.mDateTiming = 0L
            }
            delay(1000)
            // The count is raised after the delay, so each step stands for one elapsed second.
            TeenagerModeManager.mDateTiming++
        }
    }
}
