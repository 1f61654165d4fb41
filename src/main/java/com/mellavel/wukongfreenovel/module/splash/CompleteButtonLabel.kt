/*
 * Shows the complete button's label from the shared selected-item count, read on each
 * recomposition: any count above zero gives "完成" in ThemeColor08, and zero or less gives "未选" in
 * ThemeColor09.
 */
package com.mellavel.wukongfreenovel.module.splash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors

/** 完成按钮的文字 */
@Composable
fun RowScope.CompleteButtonLabel(selectedItemCount: MutableIntState) {
    Text(
        text = if (selectedItemCount.intValue > 0) "完成" else "未选",
        color = if (selectedItemCount.intValue > 0) AppColors.ThemeColor08 else AppColors.ThemeColor09,
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
    )
}
