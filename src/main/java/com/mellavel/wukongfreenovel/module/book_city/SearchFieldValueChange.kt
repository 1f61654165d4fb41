/*
 * Function object that stores each edited text into the shared search state, also reset by the
 * decorator's clear button.
 */
package com.mellavel.wukongfreenovel.module.book_city

import androidx.compose.runtime.MutableState

class SearchFieldValueChange(private val searchValue: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        searchValue.value = newValue
    }
}
