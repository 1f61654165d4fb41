/*
 * Callback that clears the shared search-finished flag, so a later finish check sees false.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.runtime.MutableState

class SearchFinishResetAction(
    private val searchFinishState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        searchFinishState.value = false
    }
}
