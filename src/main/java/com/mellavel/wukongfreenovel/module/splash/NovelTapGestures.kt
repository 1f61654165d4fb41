/*
 * Runs tap detection on one novel-type chip. Each tap goes to a NovelSelectLambda that shares the
 * screen's selection counter, which caps selections at three.
 */
package com.mellavel.wukongfreenovel.module.splash

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mellavel.wukongfreenovel.data.bean.NovelType

suspend fun PointerInputScope.detectNovelTaps(
    novelType: NovelType,
    activity: LeadActivity,
    selectedCount: MutableIntState,
) {
    detectTapGestures(onTap = NovelSelectLambda(novelType, activity, selectedCount))
}
