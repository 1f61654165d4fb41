/*
 * Orders novels by their extra field, read as a float, from largest to smallest.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import io.legado.app.data.bean.Novel
import kotlin.comparisons.compareValues

class NovelExtraComparator : Comparator<Novel> {
    override fun compare(left: Novel?, right: Novel?): Int {
        // Arguments are swapped to sort in descending order, so extras 3.5 and 1 put 3.5 first. A
        // null novel throws.
        return compareValues(right!!.extra.toFloat(), left!!.extra.toFloat())
    }

}
