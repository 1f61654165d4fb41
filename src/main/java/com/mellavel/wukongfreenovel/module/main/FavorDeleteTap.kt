package com.mellavel.wukongfreenovel.module.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.data.bean.MyDJXDrama
import com.bytedance.sdk.djx.DJXSdk

/**
 * Unfavours every selected drama. Each callback receives its own index and the index of the last
 * selected drama.
 */
class FavorDeleteTap(
    private val dramaFavorList: State<List<MyDJXDrama>>,
    private val activity: MainActivity
){

    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onTap = {
                val endIndex = dramaFavorList.value.indexOfLast { it.selected }
                dramaFavorList.value.forEachIndexed { index, miniDrama ->
                    if (miniDrama.selected) {
                        DJXSdk.service().favorDrama(
                            miniDrama.id, false,
                            DramaRefreshCallback(index, endIndex, activity)
                        )
                    }
                }
            }
        )
    }
}
