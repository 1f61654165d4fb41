/*
 * Handles a tap on a novel history row by calling collectNovel with the novel, both view models
 * and the activity; the tap offset is not used.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel

internal class HistoryNovelOpenTapAction(
    private val novel: Novel,
    private val composeViewModel: ComposeViewModel,
    private val fragmentActivity: FragmentActivity,
    private val readViewModel: ReadViewModel,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        collectNovel(novel, composeViewModel, fragmentActivity, readViewModel)
    }
}
