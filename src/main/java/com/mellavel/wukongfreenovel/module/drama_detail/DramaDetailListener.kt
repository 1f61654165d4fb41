/*
 * Reacts to the drama player's events by requesting an interstitial on every third page, and it
 * logs the info map whenever the player asks for a custom view before falling back to the default
 * behavior.
 */
package com.mellavel.wukongfreenovel.module.drama_detail

import android.view.View
import android.view.ViewGroup
import com.mellavel.wukongfreenovel.expansion.showInterAd
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

class DramaDetailListener(val activity: DramaDetailActivity) : IDJXDramaListener() {

    override fun createCustomView(parent: ViewGroup?, info: Map<String, Any>?): View? {
        android.util.Log.d("DramaDetailListener", "短剧信息 = $info")
        return super.createCustomView(parent, info)
    }

    /**
     * 短剧页面切换
     * @param position 当前短剧播放页面索引
     * @param info 额外信息
     */
    override fun onDJXPageChange(position: Int, info: Map<String, Any>?) {
        super.onDJXPageChange(position, info)
        // The index is shifted by one, so positions 2, 5 and 8 become 3, 6 and 9 and show the ad,
        // while position 0 becomes 1 and does not.
        val newPosition = position + 1
        if (newPosition % 3 == 0) {
            activity.showInterAd("inter_drama_three_ad")
        }

    }
}
