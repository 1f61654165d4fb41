package com.mellavel.wukongfreenovel.expansion

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * Modifiers are immutable, so these shared chains are reused instead of rebuilt.
 */
val fillMaxSizeModifier = Modifier.fillMaxSize()
val fillMaxWidthModifier = Modifier.fillMaxWidth()
val fillMaxHeightModifier = Modifier.fillMaxHeight()

/**
 * The same chains as members, under the names the composables use.
 */
object ModifierSizes {
    val fillMaxSizeModifier = com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
    val fillMaxWidthModifier = com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
    val fillMaxHeightModifier = com.mellavel.wukongfreenovel.expansion.fillMaxHeightModifier
    val fillMaxSize = fillMaxSizeModifier
    val fillMaxSizeCompact = fillMaxSizeModifier
    val fillMaxWidth = fillMaxWidthModifier
    val sizeFillWidth = fillMaxWidthModifier
    val listItem = fillMaxWidthModifier
}
