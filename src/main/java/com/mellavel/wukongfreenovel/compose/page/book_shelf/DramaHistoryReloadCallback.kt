package com.mellavel.wukongfreenovel.compose.page.book_shelf

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.DramaHistoryCallback
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

class DramaHistoryReloadCallback(val viewModel: ComposeViewModel): IDJXService.IDJXCallback {
    /**
     * Errors are ignored, so the history is not reloaded and the shown list stays as it was.
     */
    override fun onError(error: DJXError) {

    }

    /**
     * The returned dramas are not used. Success only triggers a history reload with arguments 1
     * and 100, whose result goes to DramaHistoryCallback.
     */
    override fun onSuccess(dramas: Any?, others: DJXOthers?) {
        // reload the watch history
        DJXSdk.service().getDramaHistory(1, 100, DramaHistoryCallback(viewModel))
    }

}
