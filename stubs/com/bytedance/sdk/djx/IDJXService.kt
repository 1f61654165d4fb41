/* Stand-in for the short-drama SDK's content service (see DJXSdk.kt). */
package com.bytedance.sdk.djx

import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

interface IDJXService {

    /** Answers arrive on the main thread, after the call has returned. */
    interface IDJXCallback {
        fun onSuccess(result: Any?, others: DJXOthers?)
        fun onError(error: DJXError)
    }

    /** The category names, in catalogue order. */
    fun requestDramaCategoryList(callback: IDJXCallback)

    /** One page (from 1) of the dramas of a category. */
    fun requestDramaByCategory(category: String, page: Int, count: Int, callback: IDJXCallback)

    /** One page of the favourite dramas, newest first. */
    fun getFavorList(page: Int, count: Int, callback: IDJXCallback)

    fun favorDrama(id: Long, favor: Boolean, callback: IDJXCallback)

    /** One page of the watched dramas, last watched first, each with the episode reached. */
    fun getDramaHistory(page: Int, count: Int, callback: IDJXCallback)

    fun clearDramaHistory(callback: IDJXCallback)
}
