package com.mellavel.wukongfreenovel.module.main

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

/**
 * Both ids are fixed at construction, so the check compares values captured when this callback was
 * created.
 */
class DramaRefreshCallback(
    val requestId: Int,
    val currentRequestId: Int,
    val activity: MainActivity
) : IDJXService.IDJXCallback {
    override fun onSuccess(result: Any?, others: DJXOthers?) {
        // 仅在两个序号相同时刷新
        if (requestId == currentRequestId) {
            // Reload the favourites, then zero the delete count and leave select mode so no stale
            // selection outlives the reload.
            activity.composeViewModel.loadFavoriteDramas()
            activity.composeViewModel.setCounter(0)
            activity.composeViewModel.setPendingFlag(false)
        }
    }

    override fun onError(error: DJXError) {

    }
}
