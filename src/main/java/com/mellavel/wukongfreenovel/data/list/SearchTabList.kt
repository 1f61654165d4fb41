/*
 * Builds search tab titles; the third requires connectivity when the list initializes.
 */
package com.mellavel.wukongfreenovel.data.list

import com.welsalia.common.util.ConnectionChecker

val searchTabList = buildList {
    add("书籍")
    add("听书")
    if (ConnectionChecker.isAvailable()) {
        add("短剧")
    }
}.toList()
