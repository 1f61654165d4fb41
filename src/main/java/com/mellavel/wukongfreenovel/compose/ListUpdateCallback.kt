package com.mellavel.wukongfreenovel.compose

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

/**
 * 列表更新回调
 */
class ListUpdateCallback(private val viewModel: ComposeViewModel) : IDJXService.IDJXCallback {
    override fun onSuccess(
        p0: Any?,
        p1: DJXOthers?,
    ) {
        // Replaces the whole list; a null result clears it, while errors keep it.
        viewModel.dramasFlow.value = (p0 as List<DJXDrama>?) ?: emptyList()
    }

    override fun onError(error: DJXError) {}
}
