/* Stand-in for the short-drama SDK's unlock listener (see ../../DJXSdk.kt). */
package com.bytedance.sdk.djx.interfaces.listener

import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo

/**
 * The unlock flow of a locked episode: unlockFlowStart, the app confirms, showCustomAd, the app
 * reports the reward, unlockFlowEnd (a null status when the episode was unlocked).
 */
interface IDJXDramaUnlockListener {

    fun unlockFlowStart(drama: DJXDrama, unlockCallback: UnlockCallback, info: Map<String, Any?>?)

    fun showCustomAd(drama: DJXDrama, customAdCallback: CustomAdCallback)

    fun unlockFlowEnd(dramaInfo: DJXDrama, unlockStatus: UnlockErrorStatus?, info: Map<String, Any?>?)

    interface UnlockCallback {
        fun onConfirm(unlockInfo: DJXDramaUnlockInfo)
    }

    interface CustomAdCallback {
        fun onRewardVerify(result: DJXRewardAdResult)
        fun onShow(adId: String)
    }

    enum class UnlockErrorStatus {
        /** The app cancelled, or moved the player elsewhere before confirming. */
        CANCELLED,

        /** The reward ad was not watched to its reward. */
        REWARD_NOT_VERIFIED
    }
}
