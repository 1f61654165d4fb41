/*
 * Flips one novel's deleted flag per tap and keeps the view model's selected count in step. A flag
 * going from false to true adds one; going from true to false subtracts one.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.ui.geometry.Offset
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.data.bean.Novel

class ToggleDeletedAction(
    private val novel: Novel,
    private val composeViewModel: ComposeViewModel,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        novel.deleted = !novel.deleted
        // This check runs after the flip, so it tests the new value.
        if (novel.deleted) {
            composeViewModel.incrementSelectedCount()
        } else {
            composeViewModel.decrementSelectedCount()
        }
    }
}
