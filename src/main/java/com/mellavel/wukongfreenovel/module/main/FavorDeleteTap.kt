/*
 * Tap handler for the favourites selection bar. It sends one unfavour request per selected drama
 * through DJXSdk, each with its own DramaRefreshCallback that also receives the activity.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.data.bean.MyDJXDrama
import com.bytedance.sdk.djx.DJXSdk
import java.util.concurrent.atomic.AtomicInteger

/**
 * Unfavours every selected drama. The callbacks share the count of requests still unanswered.
 */
class FavorDeleteTap(
    private val dramaFavorList: State<List<MyDJXDrama>>,
    private val activity: MainActivity
){

    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onTap = {
                val pending = AtomicInteger(dramaFavorList.value.count { it.selected })
                dramaFavorList.value.forEach { miniDrama ->
                    if (miniDrama.selected) {
                        // pending already holds the full number of selected dramas before any
                        // request goes out, so every callback starts from that total. With nothing
                        // selected, pending is 0 and no request is sent.
                        DJXSdk.service().favorDrama(
                            miniDrama.id, false,
                            DramaRefreshCallback(pending, activity)
                        )
                    }
                }
            }
        )
    }
}
