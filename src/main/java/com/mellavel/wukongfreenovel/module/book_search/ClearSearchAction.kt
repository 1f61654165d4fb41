/*
 * Empties the shared search text on each tap, wherever the tap lands.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class ClearSearchAction(private val searchValue: MutableState<String>) :
    (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        searchValue.value = ""
    }
}
