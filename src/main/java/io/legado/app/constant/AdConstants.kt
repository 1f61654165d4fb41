/*
 * String constants for the ad code: AdId groups placement ids, and the top-level values are keys
 * for per-position ad configuration switches. AdUtil takes AdId.inter and AdId.reward as its
 * default ids.
 */
package io.legado.app.constant

object AdConstants {
    /**
     * Only inter and reward serve as default adId values in AdUtil; the other ids must be passed
     * explicitly by callers.
     */
    object AdId {
        /**
         * 开屏广告
         */
        const val splash = "TOPON_SPLASH_PLACEMENT_ID"

        /**
         * 插页广告
         */
        const val inter = "TOPON_INTER_PLACEMENT_ID"

        /**
         * 全屏插页广告
         */
        const val fullInter = ""

        /**
         * 激励视频广告
         */
        const val reward = "TOPON_REWARD_PLACEMENT_ID"

        /**
         * 原生广告
         */
        const val native = "TOPON_NATIVE_PLACEMENT_ID"
    }

    //关于广告的配置开关

    const val intersAdMain = "inters_ad_main"

    /**
     * These keys are plain strings, so a typo in a caller's key compiles without error.
     */
    const val intersAdStartRead = "inters_ad_start_read"

    const val freeChapter = "free_chapter"

    /**
     * 奖励视频广告
     */
    const val rewardAdNovel = "reward_ad_novel"

    const val intersAdNovel = "inters_ad_novel"

    const val intersAdSearch = "inters_ad_search"

    const val intersAdTab = "inters_ad_tab"

    /**
     * 切换来领取vip的按钮
     */
    const val switchLeadVip = "switch_lead_vip"
}
