package com.mellavel.wukongfreenovel.module.home

import com.mellavel.wukongfreenovel.BR
import com.mellavel.wukongfreenovel.R
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import io.legado.app.data.bean.Novel

/** Novel rows (title, author, intro) of the recommend and type lists. */
class HomeNovelAdapter : CommonAdapter<Novel>(ListHelper.getSimpleItemCallback(), BR.item) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_search_result
}
