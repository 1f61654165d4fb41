package com.mellavel.wukongfreenovel.module.main

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import java.util.concurrent.atomic.AtomicInteger

/**
 * One of the unfavour requests sent together; pending counts those still unanswered, so the
 * answer that comes last refreshes, whatever order they come in.
 */
class DramaRefreshCallback(
    val pending: AtomicInteger,
    val activity: MainActivity
) : IDJXService.IDJXCallback {
    override fun onSuccess(result: Any?, others: DJXOthers?) {
        // 仅在最后一个请求返回时刷新
        if (pending.decrementAndGet() == 0) {
            // Reload the favourites, then zero the delete count and leave select mode so no stale
            // selection outlives the reload.
            activity.composeViewModel.loadFavoriteDramas()
            activity.composeViewModel.setSelectedCount(0)
            activity.composeViewModel.setDramaManageMode(false)
        }
    }

    // A failed request counts as answered too, so the list still reloads and shows what is kept.
    override fun onError(error: DJXError) {
        onSuccess(null, null)
    }
}
