/* Stand-in for the short-drama SDK's drama model (see ../DJXSdk.kt). */
package com.bytedance.sdk.djx.model

open class DJXDrama {
    var id: Long = 0
    var title: String = ""
    var coverImage: String = ""
    var coverImages2: List<String>? = null
    var status: Int = 0
    var total: Int = 0
    /** The episode last watched (history) or to start from. */
    var index: Int = 1
    /** The category name. */
    var type: String = ""
    var typeId: Long = 0
    var desc: String = ""
    var scriptName: String = ""
    var scriptAuthor: String = ""
    var createTime: Long = 0
    var actionTime: Long = 0
    var unlockIndex: Int = 0
    var episodeStatusList: List<Int>? = null
    var icpNumber: String = ""
    var isFavor: Boolean = false
    var favoriteTime: Long = 0
    var favoriteCount: Int = 0
    var groupId: Long = 0
    var recMap: Map<String, Any>? = null
    var levelLabels: List<String>? = null
    var isPotential: Boolean = false

    override fun toString() = "DJXDrama(id=$id, title=$title, index=$index/$total)"
}
