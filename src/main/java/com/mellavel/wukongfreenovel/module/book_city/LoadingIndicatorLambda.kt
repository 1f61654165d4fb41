package com.mellavel.wukongfreenovel.module.book_city

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier

/**
 * Fills its parent and centers a spinner; the book city screen shows it as the loading overlay.
 */
object LoadingIndicatorLambda {
    @Composable
    operator fun invoke() {
        Box(modifier = fillMaxSizeModifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.ThemeColor07)
        }
    }
}
