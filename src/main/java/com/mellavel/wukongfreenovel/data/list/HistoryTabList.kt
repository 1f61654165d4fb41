/*
 * Builds history tab titles; the third needs connectivity at initialization.
 */
package com.mellavel.wukongfreenovel.data.list

import com.welsalia.common.util.ConnectionChecker

val historyTabList = buildList {
    add("阅读")
    add("听书")
    if (ConnectionChecker.isAvailable()) {
        add("短剧")
    }
}.toList()
