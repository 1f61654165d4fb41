/*
 * Builds tab title strings, one of them conditional on connectivity.
 */
package com.mellavel.wukongfreenovel.data.list

import com.welsalia.common.util.ConnectionChecker

val bookCityTabList = buildList {
    add("推荐")
    add("热门")
    add("听书")
    // Checked once, when the list initializes.
    if (ConnectionChecker.isAvailable()) {
        add("短剧")
    }
    add("必读榜")
}
