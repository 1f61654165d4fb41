/*
 * Holds the fixed list of eight pager labels, where index 0 is the recommendation feed.
 */
package com.mellavel.wukongfreenovel.module.home

import android.app.Application
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel

class BookMallViewModel(
    app: Application
) : MYBaseViewModel(app) {

    val novelTypes = arrayOf("精选", "言情", "都市", "校园", "武侠", "悬疑", "历史", "游戏")
}
