/* Stand-in for the short-drama SDK's player configuration (see ../DJXSdk.kt). */
package com.bytedance.sdk.djx.model

import android.view.View
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener

/**
 * How the player runs: episodes 1..[freeSet] are free, later ones go through [unlockListener].
 * Each setter returns the configuration, to chain them.
 */
class DJXDramaDetailConfig private constructor(
    val mode: DJXDramaUnlockAdMode,
    val freeSet: Int,
    val unlockListener: IDJXDramaUnlockListener?
) {
    var infiniteScroll = false
        private set
    var listener: IDJXDramaListener? = null
        private set
    var adListener: IDJXAdListener? = null
        private set
    var hideLike = false
        private set
    var hideFavor = false
        private set
    var hideRewardDialog = false
        private set
    var hideBack = false
        private set
    var backListener: View.OnClickListener? = null
        private set
    var hideTopInfo = false
        private set
    var hideBottomInfo = false
        private set
    var hideMore = false
        private set
    var hideCellularToast = false
        private set
    var scriptTipsTopMargin = -1
        private set
    var icpTipsBottomMargin = -1
        private set
    var topOffset = -1
        private set
    var bottomOffset = -1
        private set

    fun infiniteScrollEnabled(enabled: Boolean) = apply { infiniteScroll = enabled }

    fun listener(listener: IDJXDramaListener?) = apply { this.listener = listener }

    fun adListener(listener: IDJXAdListener?) = apply { adListener = listener }

    fun hideLikeButton(hide: Boolean) = apply { hideLike = hide }

    fun hideFavorButton(hide: Boolean) = apply { hideFavor = hide }

    fun hideRewardDialog(hide: Boolean) = apply { hideRewardDialog = hide }

    /** [listener] null: the back button closes the page. */
    fun hideBack(hide: Boolean, listener: View.OnClickListener?) = apply {
        hideBack = hide
        backListener = listener
    }

    fun hideTopInfo(hide: Boolean) = apply { hideTopInfo = hide }

    fun hideBottomInfo(hide: Boolean) = apply { hideBottomInfo = hide }

    fun hideMore(hide: Boolean) = apply { hideMore = hide }

    fun hideCellularToast(hide: Boolean) = apply { hideCellularToast = hide }

    /** Margins and offsets in px; -1 keeps the player's own. */
    fun setScriptTipsTopMargin(px: Int) = apply { scriptTipsTopMargin = px }

    fun setIcpTipsBottomMargin(px: Int) = apply { icpTipsBottomMargin = px }

    fun setTopOffset(px: Int) = apply { topOffset = px }

    fun setBottomOffset(px: Int) = apply { bottomOffset = px }

    companion object {
        @JvmStatic
        fun obtain(mode: DJXDramaUnlockAdMode, freeSet: Int, unlockListener: IDJXDramaUnlockListener?) =
            DJXDramaDetailConfig(mode, freeSet, unlockListener)
    }
}
