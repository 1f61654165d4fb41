/*
 * Handles the SDK result of a favour request. On success it inverts the shared favorState and
 * reloads the view model's favourite dramas; on failure it changes nothing.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.runtime.MutableState

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

class FavorCallback(
    val viewModel: ComposeViewModel,
    val favorState: MutableState<Boolean>) : IDJXService.IDJXCallback {
    override fun onSuccess(data: Any?, others: DJXOthers?) {
        favorState.value = !favorState.value
        viewModel.loadFavoriteDramas()
    }

    override fun onError(error: DJXError) {
        // Errors are ignored.
    }
}
