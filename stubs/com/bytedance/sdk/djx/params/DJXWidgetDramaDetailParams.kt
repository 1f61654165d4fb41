/* Stand-in for the short-drama SDK's player parameters (see ../DJXSdk.kt). */
package com.bytedance.sdk.djx.params

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig

/** Which drama to play ([id]), from which episode ([index], from 1), and how ([config]). */
class DJXWidgetDramaDetailParams private constructor(
    val id: Long,
    val index: Int,
    val config: DJXDramaDetailConfig
) {
    /** Where in the first episode to start, in ms. */
    var duration = 0
        private set
    var gid = "-1"
        private set
    var enterFrom = DJXDramaEnterFrom.DEFAULT
        private set

    fun currentDuration(ms: Int) = apply { duration = ms }

    fun fromGid(gid: String) = apply { this.gid = gid }

    fun from(from: DJXDramaEnterFrom) = apply { enterFrom = from }

    enum class DJXDramaEnterFrom {
        DEFAULT
    }

    companion object {
        @JvmStatic
        fun obtain(id: Long, index: Int, config: DJXDramaDetailConfig) = DJXWidgetDramaDetailParams(id, index, config)
    }
}
