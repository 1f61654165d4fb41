/*
 * Toggles a novel's deleted mark on tap and moves the shared selected count in step.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.ui.geometry.Offset
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.data.bean.Novel

internal class HistoryNovelDeleteTapAction(
    private val novel: Novel,
    private val composeViewModel: ComposeViewModel,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The flag is flipped first and then read, so two taps on one novel give +1 and then -1,
        // leaving the count where it started.
        novel.deleted = !novel.deleted
        if (novel.deleted) {
            composeViewModel.incrementSelectedCount()
        } else {
            composeViewModel.decrementSelectedCount()
        }
    }
}
