/*
 * Keeps the largest bottom edge seen: size plus the box's y offset, so size 40dp at y 100dp raises
 * a 120dp maximum to 140dp.
 */
package com.mellavel.wukongfreenovel.module.splash

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import com.mellavel.wukongfreenovel.data.bean.NovelType

/** 用于记录最大高度的函数 */
fun MaxHeightUpdater(
    maxHeight: MutableState<Dp>,
    novelType: NovelType,
    boxOffset: MutableState<DpOffset>
) {
    val newHeight = novelType.size + boxOffset.value.y
    maxHeight.value = maxOf(maxHeight.value, newHeight)
}
