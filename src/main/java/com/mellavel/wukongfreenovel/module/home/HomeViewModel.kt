package com.mellavel.wukongfreenovel.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel
import io.legado.app.data.bean.Novel

/** The recommend page's two lists, set by HomeFragment from R.raw.recommend. */
class HomeViewModel(app: Application) : MYBaseViewModel(app) {
    val updateList = MutableLiveData<List<Novel>>()
    val hotList = MutableLiveData<List<Novel>>()
}
