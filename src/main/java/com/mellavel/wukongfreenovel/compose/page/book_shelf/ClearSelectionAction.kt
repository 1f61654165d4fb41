/*
 * On a tap, switches the view model into novel manage mode and sets the selected count to zero;
 * the tap position is ignored.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.ui.geometry.Offset
import com.mellavel.wukongfreenovel.compose.ComposeViewModel

class ClearSelectionAction(private val composeViewModel: ComposeViewModel) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        composeViewModel.setNovelManageMode(true)
        composeViewModel.setSelectedCount(0)
    }
}
