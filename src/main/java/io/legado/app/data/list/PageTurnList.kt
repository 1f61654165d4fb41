/*
 * Pairs each display label with an integer code; the codes are not in list order.
 */
package io.legado.app.data.list

val PageTurnList = listOf(
    "仿真" to 2,
    "覆盖" to 0,
    "平移" to 1,
    "上下" to 3
)
