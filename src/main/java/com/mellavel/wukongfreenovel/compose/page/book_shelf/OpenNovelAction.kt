/*
 * On a tap, asks the view model to open the novel fixed at construction in the given activity. The
 * novel's own isListen flag is passed as the third argument.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.data.bean.Novel

class OpenNovelAction(
    private val composeViewModel: ComposeViewModel,
    private val activity: FragmentActivity,
    private val novel: Novel
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        composeViewModel.openNovel(activity, novel, novel.isListen)
    }
}
