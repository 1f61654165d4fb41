/* Stand-in for the short-drama SDK's unlock answer (see ../DJXSdk.kt). */
package com.bytedance.sdk.djx.model

/**
 * The app's answer to an unlock flow: unlock [lockSet] episodes of drama [dramaId] from the one
 * asked for, by [method]; [cancel] true ends the flow without unlocking.
 */
class DJXDramaUnlockInfo(
    val dramaId: Long,
    val lockSet: Int,
    val method: DJXDramaUnlockMethod,
    val cancel: Boolean,
    val unlockType: DJXUnlockModeType = DJXUnlockModeType.UNLOCKTYPE_DEFAULT
)
