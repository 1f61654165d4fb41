/*
 * Draws the caption of the drama favour button from the shared favorState. It shows "打开" (open)
 * when the drama is favoured and "追剧" (follow) otherwise, and FavorCallback flips the state on
 * success.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors

class FavorButtonLabel(private val favorState: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = if (favorState.value) "打开" else "追剧",
            color = AppColors.ThemeColor08, fontSize = 12.sp, fontWeight = FontWeight.W500, lineHeight = 12.sp)
    }
}
