/*
 * Shows a fixed section heading as a lazy list item, styled in a theme colour at 18sp with W600
 * weight.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors

object PopularTitleLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Uses the same colour, size and weight as the listen-book heading.
        Text(
            text = "故事精选",
            color = AppColors.ThemeColor08,
            fontSize = 18.sp,
            fontWeight = FontWeight.W600
        )
    }

}
