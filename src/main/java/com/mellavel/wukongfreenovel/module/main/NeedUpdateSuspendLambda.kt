/*
 * When needUpdate is true, reloads the collected novels and then clears the flag on readViewModel,
 * so each set leads to one reload. When it is false, nothing happens.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.runtime.State


class NeedUpdateSuspendLambda(
    private val needUpdate: State<Boolean>,
    private val activity: MainActivity
) {
    suspend fun invokeSuspend() {
        if (needUpdate.value) {
            activity.composeViewModel.loadCollectedNovels()

            // 清除阅读页的更新标记
            activity.readViewModel.setNeedUpdate(false)
        }
    }
}
