package com.mellavel.wukongfreenovel.compose.ui.theme

import androidx.compose.ui.graphics.Color

/** The colours a screen draws its text and surfaces with. */
data class AppColorScheme(
    val textPrimary: Color = ThemeColor08,
    val background: Color = ThemeColor12
)
