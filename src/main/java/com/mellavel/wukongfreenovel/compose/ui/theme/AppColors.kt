/*
 * Defines sixteen ARGB colour constants in 0xAARRGGBB form and an object that re-exposes nine of
 * them, along with role aliases. ThemeColor01 to 06 feed the fallback light and dark schemes in
 * AppTheme. AppColors lets composables refer to a colour by its role. Several roles point at one
 * value, so changing a constant recolours every role built on it.
 */
package com.mellavel.wukongfreenovel.compose.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Dark fallback uses 01 to 03 and light fallback uses 04 to 06, as primary, secondary and
 * tertiary.
 */
val ThemeColor01 = Color(0xFFD0BCFF)
val ThemeColor02 = Color(0xFFCCC2DC)
val ThemeColor03 = Color(0xFFEFB8C8)
val ThemeColor04 = Color(0xFF6650A4)
val ThemeColor05 = Color(0xFF625B71)
val ThemeColor06 = Color(0xFF7D5260)
val ThemeColor07 = Color(0xFFFFC300)
val ThemeColor08 = Color(0xFF383838)
val ThemeColor09 = Color(0xFFA6A6A6)
val ThemeColor10 = Color(0xFFFF5733)
val ThemeColor11 = Color(0xFFCCA352)
val ThemeColor12 = Color(0xFFF5F5F5)
val ThemeColor13 = Color(0xFFF5E5C4)
/**
 * Alpha 0x99 is 153 of 255, so this is black at about 60% opacity.
 */
val ThemeColor14 = Color(0x99000000)
val ThemeColor15 = Color(0xFF663D14)
val ThemeColor16 = Color(0xFFD43030)

/**
 * The same colours as members, under the role names the composables use: titles #383838,
 * secondary text #A6A6A6, accent #FFC300.
 */
object AppColors {
    // The fully qualified names make each member read the top-level value rather than itself;
    // ThemeColor15 and 01 to 06 have no member here.
    val ThemeColor07 = com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor07
    val ThemeColor08 = com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor08
    val ThemeColor09 = com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor09
    val ThemeColor10 = com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor10
    val ThemeColor11 = com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor11
    val ThemeColor12 = com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor12
    val ThemeColor13 = com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor13
    val ThemeColor14 = com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor14
    val ThemeColor16 = com.mellavel.wukongfreenovel.compose.ui.theme.ThemeColor16
    // These five aliases all resolve to ThemeColor08, so changing that constant changes them
    // together.
    val TitleText = ThemeColor08
    val titleColor = ThemeColor08
    val mainTitleColor = ThemeColor08
    val ChipTextColor = ThemeColor08
    val buttonTextColor = ThemeColor08
    val SubText = ThemeColor09
    val subtitleText = ThemeColor09
    val subTitleColor = ThemeColor09
    val infoColor = ThemeColor09
    val tipTextColor = ThemeColor09
    // Button backgrounds use the accent colour rather than a text colour.
    val buttonBackground = ThemeColor07
    val ScoreText = ThemeColor10
    val ChipBackgroundColor = ThemeColor12
}
