/*
 * Defines animated-visibility content that fills all available space and centres a circular
 * progress spinner drawn in a theme colour.
 */
package com.mellavel.wukongfreenovel.compose.page

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier

/**
 * Held once at top level, so every caller gets the same lambda instance.
 */
val BookListenProgressLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = fillMaxSizeModifier,
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = AppColors.ThemeColor07)
        }
}
