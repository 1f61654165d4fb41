/*
 * Extension functions show interstitial and rewarded-video ads from a Fragment or FragmentActivity
 * and then run callbacks. The Fragment versions resolve their host and delegate to the activity
 * versions, which build a helper from the ad id and option. The reward path sends its outcome as a
 * Boolean to rewardAction, and a disabled option counts as an instant reward with no load.
 */
package io.legado.app.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.topon.RewardAdHelper
import com.welsalia.common.topon.RewardAdListener
import com.welsalia.common.util.AdOptionUtil
import io.legado.app.constant.AdConstants

/**
 * 显示插页广告
 * @param adId String  广告id 默认为变现插页的广告id
 * @param successAction Function0<Unit> 广告播放完毕后执行相应的动作
 */
fun Fragment.showInterstitialAd(
    adOption: String,
    adId: String = AdConstants.AdId.inter,
    successAction: (() -> Unit) = {}
) {
    // requireActivity throws IllegalStateException when the fragment is not attached, so call this
    // only while attached.
    requireActivity().showInterstitialAd(adOption, adId, successAction)
}

/**
 * 显示激励视频广告
 * @param adId String  广告id 默认为激励视频的广告id
 * @param cancelAction Function0<Unit>? 未获得奖励时的回调
 * @param successAction Function0<Unit> 获得奖励后的回调
 */
fun Fragment.showRewardAd(
    adOption: String,
    adId: String = AdConstants.AdId.reward,
    cancelAction: (() -> Unit)? = null,
    successAction: () -> Unit
) {
    requireActivity().showRewardAd(adOption, adId, cancelAction, successAction)
}

fun FragmentActivity.showInterstitialAd(
    adOption: String,
    adId: String = AdConstants.AdId.inter,
    successAction: (() -> Unit) = {}
) {
    val interstitialAd = InterstitialAdHelper(this, adId, adOption)
    InterstitialAdHelper.show(interstitialAd) { successAction.invoke() }
}

fun FragmentActivity.showRewardAd(
    adOption: String,
    adId: String = AdConstants.AdId.reward,
    cancelAction: (() -> Unit)? = null,
    successAction: () -> Unit
) {
    val rewardAd = RewardAdHelper(this, adId, adOption)
    rewardAd.rewarded = false
    // A true outcome runs successAction; false runs cancelAction, or nothing when it is null.
    rewardAd.rewardAction = {
        if (it) successAction.invoke() else cancelAction?.invoke()
    }
    // A null adOption skips the enabled check, so the ad is always loaded.
    val option = rewardAd.adOption
    // 该位置的广告未开启时直接按获得奖励处理
    if (option != null && !AdOptionUtil.isAdEnabled(option)) {
        rewardAd.rewardAction?.invoke(true)
        // Cleared after the one call, so a later call through rewardAction?. does nothing.
        rewardAd.rewardAction = null
        return
    }
    // No result comes back here; the outcome can only reach the callbacks through the listener
    // built around rewardAd.
    rewardAd.rewardAdLoader.load(rewardAd.adId, RewardAdListener(rewardAd, true, null))
}
