/*
 * Pager page body that maps a page index to one of the book city screens and hands each screen the
 * compose view model resolved from the held fragment. It is an extension on PagerScope, so it can
 * only be called inside a pager's page content.
 */
package com.mellavel.wukongfreenovel.module.book_city

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.mellavel.wukongfreenovel.compose.page.book_city.DJXDramaPage
import com.mellavel.wukongfreenovel.compose.page.book_city.ListenBook
import com.mellavel.wukongfreenovel.compose.page.book_city.Popular
import com.mellavel.wukongfreenovel.compose.page.book_city.RequiredReading
import com.mellavel.wukongfreenovel.compose.page.book_city.Recommend
import com.welsalia.common.util.ConnectionChecker

internal class BookCityPagerContent(
    private val fragment: BookCityFragment
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Indexes outside 0 to 4 match no branch and emit nothing, so a pager with more pages
        // would show blank pages.
        when (page) {
            // The view model is resolved again on each call rather than cached in this class.
            0 -> Recommend(BookCityFragment.resolveComposeViewModel(fragment))
            1 -> Popular(BookCityFragment.resolveComposeViewModel(fragment))
            2 -> ListenBook(BookCityFragment.resolveComposeViewModel(fragment))
            // Page 3 shows DJXDramaPage only while ConnectionChecker.isEnabled() is true. Otherwise
            // it shows RequiredReading, the same screen as page 4.
            3 -> if (ConnectionChecker.isEnabled()) {
                DJXDramaPage(BookCityFragment.resolveComposeViewModel(fragment))
            } else {
                RequiredReading(BookCityFragment.resolveComposeViewModel(fragment))
            }
            4 -> RequiredReading(BookCityFragment.resolveComposeViewModel(fragment))
        }
    }
}
