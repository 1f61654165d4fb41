/*
 * Wraps content in a MaterialTheme whose colour scheme depends on the dark flag, the dynamicColor
 * flag and the device API level. Typography always comes from AppTypography. Callers place screens
 * inside AppTheme so that MaterialTheme lookups resolve against this scheme.
 */
package com.mellavel.wukongfreenovel.compose.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Only the three accent roles are set; every other colour role keeps the darkColorScheme defaults.
 */
private val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = ThemeColor01,
    secondary = ThemeColor02,
    tertiary = ThemeColor03
)

private val LightColorScheme: ColorScheme = lightColorScheme(
    primary = ThemeColor04,
    secondary = ThemeColor05,
    tertiary = ThemeColor06
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // The dynamic branch is tested first, so on API 31 (S) or later with dynamicColor true the
    // static palettes are never used. For example, API 30 with darkTheme true falls through to
    // DarkColorScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The dynamic schemes need a Context to read the system palette.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography.typography,
        content = content
    )
}
