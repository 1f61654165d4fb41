/*
 * Builds bookshelf tab titles; the third depends on connectivity at initialization.
 */
package com.mellavel.wukongfreenovel.data.list

import com.welsalia.common.util.ConnectionChecker

val bookShelfTabList = buildList {
    add("书架")
    add("历史")
    if (ConnectionChecker.isAvailable()) {
        add("短剧")
    }
}.toList()
