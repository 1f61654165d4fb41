/*
 * Supplies historyTabList's size as a callable function for the pager's page count.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import com.mellavel.wukongfreenovel.data.list.historyTabList

object HistoryTabCount : () -> Int {
    override fun invoke(): Int {
        return historyTabList.size
    }

}
