/*
 * Five display labels for rate multipliers, ascending from 0.5x to 2x.
 */
package io.legado.app.data.list

val speechRateList = listOf(
    "x0.5倍",
    "x0.75倍",
    "x1倍",
    "x1.5倍",
    "x2.0倍"
)
