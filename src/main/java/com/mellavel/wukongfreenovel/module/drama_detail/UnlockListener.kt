/*
 * Answers the drama player's unlock requests for the detail activity. unlockFlowStart either
 * returns early for continuous unlocks, moves the player to the free boundary when ads are
 * disabled, or confirms an ad unlock; showCustomAd then plays a rewarded ad and reports the
 * outcome back to the player. MyApplication.sdkReady is set to true when a flow starts and to
 * false when an ad is about to show.
 */
package com.mellavel.wukongfreenovel.module.drama_detail

import com.mellavel.wukongfreenovel.MyApplication
import com.welsalia.common.topon.AdShowHelper
import com.welsalia.common.util.ConnectionChecker
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import toast.ToastHelper

class UnlockListener(val activity: DramaDetailActivity) : IDJXDramaUnlockListener {

    override fun unlockFlowStart(
        drama: DJXDrama,
        unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
        info: Map<String, Any?>?
    ) {
        // Set before the early return, so every flow start marks it.
        MyApplication.sdkReady.value = true
        // 连续解锁时直接返回
        if (activity.continuousUnlock && info?.get("is_continuity_unlock") == true) {
            android.util.Log.d("UnlockListener", "连续解锁")
            return
        }
        if (ConnectionChecker.isAdDisabled()) {
            ToastHelper.show(activity, "暂无更多剧集")
            // No onConfirm is sent; instead the player is moved to index freeNumber.
            activity.dramaWidget?.setCurrentDramaIndex(activity.freeNumber)
        } else {
            // With continuousUnlock false, this is always UNLOCKTYPE_DEFAULT.
            val unlockType =
                if (activity.continuousUnlock) DJXUnlockModeType.UNLOCKTYPE_CONTINUES else DJXUnlockModeType.UNLOCKTYPE_DEFAULT
            // Asks to unlock activity.unlockEpisode (1) episode of this drama by watching an ad.
            val unlockInfo = DJXDramaUnlockInfo(
                drama.id,
                activity.unlockEpisode,
                DJXDramaUnlockMethod.METHOD_AD,
                false,
                unlockType = unlockType
            )
            unlockCallback.onConfirm(unlockInfo)
        }
    }

    override fun showCustomAd(
        drama: DJXDrama,
        customAdCallback: IDJXDramaUnlockListener.CustomAdCallback
    ) {
        // Set before the ads check, so it turns false even when no ad is shown.
        MyApplication.sdkReady.value = false
        // When ads are disabled, neither callback method is called.
        if (ConnectionChecker.isAdEnabled()) {
            val adId = "YOUR_REWARD_AD_ID"
            AdShowHelper.showRewardAd(activity, adId, null, null, null, { _, isRewarded ->
                if (isRewarded) {
                    //可以播放广告并进行解锁
                    val reward = DJXRewardAdResult(true)
                    // The reward is verified before onShow is reported.
                    customAdCallback.onRewardVerify(reward)
                    customAdCallback.onShow("1")
                } else {
                    // On failure only a false verify result is sent, and onShow is not called.
                    val fail = DJXRewardAdResult(false)
                    customAdCallback.onRewardVerify(fail)
                }
            }, false, null)
        }
    }

    /**
     * Nothing is done when the flow ends, whatever status is passed.
     */
    override fun unlockFlowEnd(
        dramaInfo: DJXDrama,
        unlockStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
        info: Map<String, Any?>?
    ) {
    }
}
