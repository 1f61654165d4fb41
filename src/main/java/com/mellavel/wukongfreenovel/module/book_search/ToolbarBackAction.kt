/*
 * Calls the fragment's onToolbarBackPress on each tap, whatever the tap position.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.ui.geometry.Offset

internal class ToolbarBackAction(private val fragment: BookSearchFragment) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        fragment.onToolbarBackPress()
    }
}
