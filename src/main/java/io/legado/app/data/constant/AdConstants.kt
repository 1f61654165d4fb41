/*
 * Gathers the string keys for ad positions and ad placements, plus two rules: how many drama
 * episodes are free, which depends on ConnectionChecker's VIP flag and a value looked up by key,
 * and whether the splash shows.
 */
package io.legado.app.data.constant

import com.welsalia.common.util.ConnectionChecker

/**
 * 广告常量
 */
object AdConstants {
    //开屏
    const val AD_POSITION_SPLASH = "SPLASH_AD_POSITION_ID"

    const val AD_POSITION_SPLASH1 = "SPLASH1_AD_POSITION_ID"

    //插屏
    const val AD_POSITION_INTER = "INTER_AD_POSITION_ID"

    const val AD_POSITION_INTER1 = "INTER1_AD_POSITION_ID"

    //激励
    const val AD_POSITION_REWARD = "REWARD_AD_POSITION_ID"

    const val dramaDrawNumber = "drama_draw_number"

    //原生
    const val AD_POSITION_NATIVE = "NATIVE_AD_POSITION_ID"

    const val INTER_TAB_AD = "inter_tab_ad"

    const val INTER_SEARCH_AD = "inter_search_ad"

    const val INTER_SEARCH_FINISH_AD = "inter_search_finish_ad"

    const val INTER_CREATED_AD = "inter_created_ad"

    /*搜索阅读    */
    const val INTER_BOOK_READ_AD = "inter_book_read_ad"

    /*搜索榜单    */
    const val INTER_BOOK_CITY_TAB_AD = "inter_book_city_tab_ad"

    /*书架翻页    */
    const val INTER_CHAPTER_CHANGE_AD = "inter_chapter_change_ad"

    /*书架阅读    */
    const val INTER_BOOK_LISTEN_AD = "inter_book_listen_ad"

    /*换色广告    */
    const val INTER_BOOK_COLOR_CHANGE_AD = "inter_book_color_change_ad"

    /* 引导升级vip*/
    const val LEAD_TO_VIP = "lead_to_vip"

    /* 短剧剧集*/
    const val INTER_DRAMA_AD = "inter_drama_ad"

    /* 短剧每3集*/
    const val INTER_DRAMA_THREE_AD = "inter_drama_three_ad"

    /* 我的*/
    const val NATIVE_MINE_AD = "native_mine_ad"

    /* 书城*/
    const val NATIVE_BOOK_CITY_AD = "native_book_city_ad"

    //短剧免费集数
    fun getDramaFreeNumber(): Int {
        // VIP users always get 20 free episodes, whatever value is stored under drama_free_number.
        return if (ConnectionChecker.isVip()) {
            20
        } else {
            // Only a null lookup falls back to 5; a value toInt cannot parse, such as "5 ", throws
            // NumberFormatException instead of using the default.
            ConnectionChecker.getString("drama_free_number")?.toInt() ?: 5
        }
    }

    /**
     * 是否显示Splash
     */
    fun showSplash(): Boolean {
        // Returns true unconditionally, so the splash is shown for VIP and non-VIP users alike.
        return true
    }

    private const val INVALID_IN_DEBUG = true
}
