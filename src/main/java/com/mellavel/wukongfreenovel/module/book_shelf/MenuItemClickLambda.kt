/*
 * Menu click handler that switches the fragment's ViewModel into novel manage mode and then closes
 * the menu by clearing expanded.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.runtime.MutableState

class MenuItemClickLambda(
    private val fragment: BookshelfFragment,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        fragment.composeViewModel.setNovelManageMode(true)
        expanded.value = false
    }
}
