/*
 * Display labels: an off option first, then durations from 15 to 120 minutes.
 */
package io.legado.app.data.list

val timerList = listOf(
    "暂不开启",
    "15分钟",
    "30分钟",
    "60分钟",
    "120分钟"
)
