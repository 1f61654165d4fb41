/*
 * Copies the drama history returned by the drama service into dramaHistoryFlow, turning a null
 * result into an empty list.
 */
package com.mellavel.wukongfreenovel.compose

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

/**
 * 列表更新回调
 */
class DramaHistoryCallback(private val viewModel: ComposeViewModel) : IDJXService.IDJXCallback {
    override fun onSuccess(
        result: Any?,
        others: DJXOthers?,
    ) {
        viewModel.dramaHistoryFlow.value = (result as List<DJXDrama>?) ?: emptyList()
    }

    /**
     * An error does nothing, so dramaHistoryFlow keeps the last history it received.
     */
    override fun onError(error: DJXError) {}
}
