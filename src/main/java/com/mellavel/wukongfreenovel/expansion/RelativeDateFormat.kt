/*
 * Turns an epoch-millisecond Long into a Chinese label for yesterday, today, tomorrow or the day
 * after, by comparing local calendar days; other days become yyyy-MM-dd.
 */
package com.mellavel.wukongfreenovel.expansion

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Example: now is 10:00, target is 01:00 three days ahead; both are zeroed to midnight, the
 * difference is 3, so the else branch returns the date.
 */
fun Long.formatRelativeDay(): String {
    return run {
        val today = Calendar.getInstance()
        val target = Calendar.getInstance()
        // Uses the default time zone, the same one used for today.
        target.timeInMillis = this

        // 将时间调整到当天的 00:00:00 以便比较日期
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)

        target.set(Calendar.HOUR_OF_DAY, 0)
        target.set(Calendar.MINUTE, 0)
        target.set(Calendar.SECOND, 0)
        target.set(Calendar.MILLISECOND, 0)

        // 计算日期差（以天为单位）; rounded, as a day across a daylight-saving change has 23 or 25 hours
        val diffInDays = Math.round((target.timeInMillis - today.timeInMillis) / (1000.0 * 60 * 60 * 24)).toInt()

        // 根据日期差返回文本
        when (diffInDays) {
            -1 -> "昨天"
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            else -> {
                // 其他日期使用标准的日期格式
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Formats the original instant, which falls on the same day as the zeroed target.
                dateFormat.format(Date(this))
            }
        }
    }
}
