/*
 * Click handler for the drama favour button. When favorState is true it opens the drama detail
 * screen; otherwise it asks the SDK to favour the drama, and FavorCallback updates the state.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailActivity
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

class FavorToggleAction(
    private val drama: DJXDrama,
    private val favorState: MutableState<Boolean>,
    private val activity: FragmentActivity,
    private val composeViewModel: ComposeViewModel,
) : () -> Unit {
    override fun invoke() {
        if (favorState.value) {
            // The pending drama and its entry source are assigned before launch is called.
            DramaDetailActivity.pendingDrama = drama
            DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
            DramaDetailActivity.DramaDetailNavigator.launch(activity)
        } else {
            // favorState is false in this branch, so the request always passes true.
            DJXSdk.service().favorDrama(drama.id, !favorState.value, FavorCallback(composeViewModel, favorState))
        }
    }
}
