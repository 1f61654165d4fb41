/*
 * Draws the history toolbar text with a tap handler attached. It shows "清空历史" (clear history) when
 * tab index 2 is selected and "管理" (manage) for any other tab.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors

class HistoryManageLabel(
    private val model: ComposeViewModel,
    private val historyTabIndex: State<Int>) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        Text(text = if (historyTabIndex.value == 2) "清空历史" else "管理", modifier = Modifier
            .pointerInput(Unit,HistoryToolTapGesture(model, historyTabIndex)), color = AppColors.ThemeColor08, fontSize = 12.sp, fontWeight = FontWeight.W500)
    }
}
