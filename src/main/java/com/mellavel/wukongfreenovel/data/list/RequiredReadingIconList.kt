/*
 * Collects three drawable resource IDs for required-reading list icons, in fixed order.
 */
package com.mellavel.wukongfreenovel.data.list

import com.mellavel.wukongfreenovel.R

val requiredReadingIconList = buildList {
    add(R.drawable.icon_read_list_harmony)
    add(R.drawable.icon_read_list_hottest)
    add(R.drawable.icon_read_list_popular)
}
