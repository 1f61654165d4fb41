/*
 * Select-all toggle for the favourite-drama bar. When the selected count equals the list size, it
 * clears every drama's selected flag and zeroes the count; otherwise it selects all and sets the
 * count to the size.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.data.bean.MyDJXDrama

class SelectAllDramaTap(
    private val activity: MainActivity,
    private val deleteSum: State<Int>,
    private val dramaFavorList: State<List<MyDJXDrama>>
) {

    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onTap = {
                if (deleteSum.value == dramaFavorList.value.size) {
                    // Example: 3 of 5 selected selects all and sets the count to 5. An empty list
                    // gives 0 equals 0, so this clearing branch runs. apply mutates the same
                    // objects, and the new list is written straight into favoriteDramasFlow.
                    activity.composeViewModel.favoriteDramasFlow.value = dramaFavorList.value.map {
                        it.apply {
                            selected = false
                        } //取消全选
                    }
                    activity.composeViewModel.setSelectedCount(0)
                } else {
                    activity.composeViewModel.favoriteDramasFlow.value = dramaFavorList.value.map {
                        it.apply {
                            selected = true
                        } //全选
                    }
                    activity.composeViewModel.setSelectedCount(dramaFavorList.value.size)
                }
            }
        )
    }
}
