/*
 * Opens the drama detail screen on a tap and ignores the tap position.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailActivity
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

internal class HistoryDramaOpenTapAction(
    private val drama: DJXDrama,
    private val fragmentActivity: FragmentActivity,
) : (Offset) -> Unit {
    /**
     * pendingDrama and enterFrom are class-level fields of DramaDetailActivity. They are assigned
     * before launch, so they already hold this drama and the DEFAULT entry source when the
     * navigator is called.
     */
    override fun invoke(offset: Offset) {
        DramaDetailActivity.pendingDrama = drama
        DramaDetailActivity.enterFrom =
            DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
        DramaDetailActivity.DramaDetailNavigator.launch(fragmentActivity)
    }
}
