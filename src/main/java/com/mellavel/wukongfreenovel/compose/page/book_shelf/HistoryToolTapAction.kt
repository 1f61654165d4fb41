/*
 * Handles a tap on the history toolbar control, choosing what to do by the current history tab.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.bytedance.sdk.djx.DJXSdk

internal class HistoryToolTapAction(
    private val composeViewModel: ComposeViewModel,
    private val historyTabIndex: State<Int>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Tab 2 lists dramas, whose history is kept by the DJX SDK
        if (historyTabIndex.value == 2) {
            DJXSdk.service().clearDramaHistory(DramaHistoryReloadCallback(composeViewModel))
        } else {
            // Any other tab enters novel manage mode and zeroes the selected count, so the
            // counting done by HistoryNovelDeleteTapAction starts from 0.
            composeViewModel.setNovelManageMode(true)
            composeViewModel.setSelectedCount(0)
        }
    }
}
