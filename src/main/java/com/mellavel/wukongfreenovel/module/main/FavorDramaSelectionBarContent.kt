/*
 * Draws a white, full-width row with a select-all toggle label and a delete label that shows the
 * selected count. Both labels read the two State values during composition, so a change to either
 * redraws them. Taps go to SelectAllDramaTap and FavorDeleteTap, which get the activity and the
 * same State holders. SelectionBar extends AnimatedVisibilityScope, so it can only be called
 * inside an AnimatedVisibility content block.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.bean.MyDJXDrama
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

class FavorDramaSelectionBarContent(
    private val activity: MainActivity,
    private val deleteSum: State<Int>,
    private val dramaFavorList: State<List<MyDJXDrama>>
) {
    @Composable
    fun AnimatedVisibilityScope.SelectionBar() {
        Row(
            modifier = fillMaxWidthModifier
                .background(Color.White)
                .padding(horizontal = 0.dp, vertical = 30.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This default label is used whenever the selected count differs from the list size.
            var selectBtnText = "\u5168\u9009"
            // An empty list with nothing selected counts as all selected: 0 == 0, so the alternate
            // label shows.
            if (deleteSum.value == dramaFavorList.value.size) {
                selectBtnText = "\u53d6\u6d88\u5168\u9009"
            }
            // 操作按钮
            Text(
                text = selectBtnText,
                modifier = Modifier.pointerInput(Unit) {
                    // With Unit as the key, the handler is not restarted on recomposition. Passing
                    // the State holders instead of their values keeps it from holding a snapshot
                    // taken at the first composition.
                    SelectAllDramaTap(activity, deleteSum, dramaFavorList)(this)
                },
                color = AppColors.ThemeColor08,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
            // 操作按钮
            Text(
                text = "\u5220\u9664 (" + deleteSum.value + ")",
                modifier = Modifier.pointerInput(Unit) {
                    // This handler gets the list and the activity, but not the selected count.
                    FavorDeleteTap(dramaFavorList,  activity)(this)
                },
                color = AppColors.ThemeColor16,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        }
    }
}
