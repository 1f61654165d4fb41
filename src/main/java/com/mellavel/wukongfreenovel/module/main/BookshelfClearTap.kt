/*
 * Tap handler for the bookshelf clear action. It deletes every listed novel whose deleted flag
 * marks it as checked, then leaves manage mode, zeroes the selected count and raises needUpdate so
 * MainActivity reloads the shelf.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import io.legado.app.data.bean.Novel

/**
 * Implementing the suspend function type lets an instance be passed wherever a pointer-input block
 * is expected.
 */
class BookshelfClearTap(
    private val activity: MainActivity,
    private val bookshelfNovelList: State<List<Novel>>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onTap = {
                bookshelfNovelList.value .forEach {
                    if (it.deleted){
                        it.delete()
                    }
                }

                activity.composeViewModel.setNovelManageMode(false) // 设置为false
                activity.composeViewModel.setSelectedCount(0)
                activity.readViewModel.setNeedUpdate(true)
            }
        )
    }
}
