/*
 * Draws a fixed section heading as a lazy list item, in a theme colour at 18sp and semi-bold
 * weight.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors

object ListenBookGuessTitleLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Weight W600 sits between normal (W400) and bold (W700).
        Text(
            text = "猜你喜欢",
            color = AppColors.ThemeColor08,
            fontSize = 18.sp,
            fontWeight = FontWeight.W600
        )
    }

}
