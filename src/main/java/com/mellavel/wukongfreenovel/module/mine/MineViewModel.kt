/*
 * Adds expireTime, following the global user LiveData; a null user yields null.
 */
package com.mellavel.wukongfreenovel.module.mine

import android.app.Application
import androidx.lifecycle.map
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app) {

    val expireTime = AhzyGlobalLiveData.oAhzyUserLiveData.map { it?.expireTime }
}
