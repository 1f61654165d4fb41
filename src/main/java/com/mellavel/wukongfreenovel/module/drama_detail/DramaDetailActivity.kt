/*
 * Hosts a short-drama detail player from the DJX SDK. On creation it reads the drama stored in the
 * companion's pendingDrama, builds a detail config with the unlock mode, the free-episode count
 * and an UnlockListener, wraps it in widget params with the drama id and index, and places the
 * widget's fragment into fl_container. DramaDetailNavigator starts the page with no extras, so the
 * caller has to set pendingDrama (and, if needed, enterFrom) before launching. DramaDetailListener
 * and UnlockListener each hold this activity and read its dramaWidget, freeNumber, unlockEpisode
 * and continuousUnlock. An interstitial is requested every time the page is created.
 */
package com.mellavel.wukongfreenovel.module.drama_detail

import app.adsdk.DramaAdListenerImpl
import app.adsdk.DramaListenerWrapper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.databinding.ActivityDramaDetailBinding
import com.mellavel.wukongfreenovel.expansion.showInterAd
import com.mellavel.wukongfreenovel.module.base.MYBaseActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.ActivityIntentBuilder
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.ss.ttm.player.Keep
import io.legado.app.data.constant.AdConstants
import org.koin.android.viewmodel.ext.android.viewModel
import systembar.ActivityBarHelper

/**
 * Implements View.OnClickListener so that onActivityCreated can register it on the binding.
 */
@Keep
class DramaDetailActivity : MYBaseActivity<ActivityDramaDetailBinding, BaseViewModel>(), View.OnClickListener {

    /**
     * Resolved through Koin; getViewModel returns it and it is also bound to the layout.
     */
    private val viewModel by viewModel<DramaDetailViewModel>()

    // 短剧组件
    var dramaWidget: IDJXWidget? = null

    // 是否attach到页面
    var fragmentAttached = false

    //当前短剧信息
    var currentDrama: DJXDrama? = null

    // 免费集数
    val freeNumber = AdConstants.getDramaFreeNumber()

    //解锁集数，默认1
    val unlockEpisode by lazy { 1 }

    //短剧播放进度
    val currentDuration by lazy { 0 }

    //短剧是否无限滑集(false为有限滑集)
    val infiniteScroll by lazy { true }

    //是否连续解锁
    val continuousUnlock by lazy { false }

    //短剧解锁广告模式
    val unlockMode by lazy { DJXDramaUnlockAdMode.MODE_SPECIFIC }

    //来源gid(默认-1)
    val gid by lazy { -1L }


    /**
     * Lazy, so one listener is built on first use and then reused for the widget's whole config.
     */
    private val dramaListener by lazy { DramaDetailListener(this) }

    /**
     * Static state shared by every instance; values set for one launch stay in place for the next
     * unless they are overwritten.
     */
    companion object {
        /**
         * Passed to the widget params through from() when the widget is built.
         */
        var enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
        /**
         * Read once in onActivityCreated; if it is null, no widget is created and the container
         * stays empty.
         */
        var pendingDrama: DJXDrama? = null
    }

    object DramaDetailNavigator {
        fun launch(context: Context) {
            // No extras are attached, because the drama travels through the companion fields.
            val builder = ActivityIntentBuilder(context)
            // CLEAR_TOP replaces an existing instance with a new one instead of stacking a second
            // detail page; the new one reads the drama chosen now.
            builder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            builder.startActivity(DramaDetailActivity::class.java, null)
        }
    }

    /**
     * Order matters: the binding and bars are set up first, then the drama is copied, then the
     * widget is built, and the interstitial is requested last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        _binding.setOnClickListener(this)
        _binding.viewModel = viewModel

        ActivityBarHelper.applyStatusBar(this)
        ActivityBarHelper.applyNavigationBar(this)

        // Copies the reference, so reassigning pendingDrama later does not change what this page
        // plays.
        currentDrama = pendingDrama

        // Runs only when the SDK started successfully; fragmentAttached stops a second attach
        // within the same instance. If the SDK is not ready, nothing is shown, but the
        // interstitial is still requested.
        if (DJXSdk.isStartSuccess() && !fragmentAttached) {
            // 创建短剧详情配置
            val defaultConfig = DJXDramaDetailConfig.obtain(
                unlockMode,
                freeNumber,
                UnlockListener(this)
            )

            defaultConfig
                // 设置短剧是否无限滑集
                .infiniteScrollEnabled(infiniteScroll)
                // 设置短剧监听类
                .listener(DramaListenerWrapper(dramaListener))
                // 广告监听类
                .adListener(DramaAdListenerImpl())
                // 设置是否隐藏点赞按钮
                .hideLikeButton(true)
                // 设置是否隐藏追剧按钮
                .hideFavorButton(false)
                // 设置是否隐藏激励广告弹窗
                .hideRewardDialog(false)
                // 隐藏/开启短剧顶部返回按钮, 返回按钮点击事件
                .hideBack(false, null)
                // 开启/隐藏短剧顶部信息
                .hideTopInfo(false)
                // 开启/隐藏短剧底部信息
                .hideBottomInfo(false)
                // 是否隐藏更多按钮
                .hideMore(true)
                // 设置是否在非WiFi网络下弹窗提醒
                .hideCellularToast(false)
                // 设置剧本提示顶部间距
                .setScriptTipsTopMargin(-1)
                // 设置备案提示底部间距
                .setIcpTipsBottomMargin(-1)
                // 设置顶部偏移
                .setTopOffset(-1)
                // 设置底部偏移
                .setBottomOffset(-1)

            // The widget is created only for a non-null drama, starting at drama.index.
            currentDrama?.let { drama ->
                val builder = DJXWidgetDramaDetailParams.obtain(
                    drama.id,
                    drama.index,
                    defaultConfig
                )
                // currentDuration is 0, and gid is -1, which is passed as the string "-1".
                builder.currentDuration(currentDuration)
                builder.fromGid(gid.toString())
                builder.from(enterFrom)

                dramaWidget = DJXSdk.factory().createDramaDetail(builder)
            }

            // replace leaves only this fragment in fl_container.
            dramaWidget?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, it.fragment)
                    .commit()
            }

            // Set even when no widget was created, so this instance never tries to build it again.
            fragmentAttached = true
        }
        // Requested unconditionally with this placement key, whether or not the player was
        // attached.
        showInterAd("inter_drama_ad")
    }

    /**
     * Hands the base class the same Koin-provided instance that the layout binds.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    // The layout has no clickable view of its own; the player handles its taps.
    override fun onClick(v: View?) {
    }
}
