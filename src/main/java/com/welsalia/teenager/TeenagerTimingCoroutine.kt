/*
 * Runs an endless once-per-second loop that adds to the usage counter, restarts counting a day
 * after the stored start, and opens the lock screen as a new task, then returns once the counter
 * passes an hour.
 */
package com.welsalia.teenager

import com.mellavel.wukongfreenovel.MyApplication
import android.content.Intent
import android.text.format.DateUtils
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity
import kotlinx.coroutines.delay
import java.util.Calendar

object TeenagerTimingCoroutine {
    suspend fun run() {
        while (true) {
            // The counter gains one per second, so 60 * 60 is an hour and the lock opens when it
            // reaches 3601.
            if (TeenagerModeManager.mDateTiming > 60 * 60) {
                // 每天最多1小时
                val builder = ActivityIntentBuilder(MyApplication.instance)
                builder.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                builder.startActivity(AhzyTeenagerLockedActivity::class.java, null)
                break
            }
            // One day since the stored start.
            if (System.currentTimeMillis() - TeenagerModeManager.mOpenDateTimeStamp > DateUtils.DAY_IN_MILLIS) {
                // 1天过后重新计数
                val calendar = Calendar.getInstance()
                // The stamp is set to today's midnight; with its default of 0 the first pass
                // always resets.
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)

                TeenagerModeManager.mOpenDateTimeStamp = calendar.timeInMillis
                TeenagerModeManager.mDateTiming = 0L
            }
            delay(1000)
            TeenagerModeManager.mDateTiming++
        }
    }
}
