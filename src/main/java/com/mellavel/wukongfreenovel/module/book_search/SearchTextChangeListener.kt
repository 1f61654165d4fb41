/*
 * Copies each new text value into the shared search state, replacing its old value.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.runtime.MutableState

internal class SearchTextChangeListener(private val searchValue: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        searchValue.value = it
    }
}
