/*
 * Suspending effect that moves the pager to the stored tab index. It shows the tab-switch
 * interstitial only while isShowInterAd is true; when the flag is false, it skips the ad once and
 * sets the flag to true.
 */
package com.mellavel.wukongfreenovel.module.book_city

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mellavel.wukongfreenovel.expansion.showInterAdFragment

internal class BookCityTabSwitchEffect(
    private val bookCityPagerState: PagerState,
    private val fragment: BookCityFragment,
    private val bookCityTabIndex: State<Int>,
    private val isShowInterAd: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Scrolls only when the pages differ, so a run that is already on the stored tab does not
        // jump.
        if(bookCityTabIndex.value != bookCityPagerState.currentPage) {
            bookCityPagerState.scrollToPage(bookCityTabIndex.value)
        }
        if (isShowInterAd.value) {
            fragment.showInterAdFragment("inter_book_city_tab_ad")
        } else {
            isShowInterAd.value = true
        }
    }
}
