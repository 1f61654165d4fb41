/*
 * Suspendable step that acts only while the search-finished flag is true, asking the fragment to
 * show the ad keyed by its switcher name, with a success callback that clears the flag.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.runtime.MutableState
import com.mellavel.wukongfreenovel.expansion.showInterAdFragment

class SearchFinishAdCoroutine(
    private val fragment: BookSearchFragment,
    private val searchFinishState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (searchFinishState.value) {
            fragment.showInterAdFragment(
                adSwitcher = "inter_search_finish_ad",
                successAction = SearchFinishResetAction(searchFinishState),
            )
        }
    }
}
