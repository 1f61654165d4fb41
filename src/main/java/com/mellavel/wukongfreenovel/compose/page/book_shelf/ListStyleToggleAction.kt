/*
 * Each tap stores the opposite of the current bookshelfListType value in the view model, so true
 * becomes false. The State is read at tap time, not at construction.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.mellavel.wukongfreenovel.compose.ComposeViewModel

class ListStyleToggleAction(
    private val composeViewModel: ComposeViewModel,
    private val bookshelfListType : State<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        composeViewModel.setBookshelfListType(bookshelfListType.value == false)
    }
}
