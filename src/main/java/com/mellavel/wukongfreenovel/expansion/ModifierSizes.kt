/*
 * Fill-size Modifiers created once at top level, so composables reuse these instances instead of
 * rebuilding them.
 */
package com.mellavel.wukongfreenovel.expansion

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

val fillMaxSizeModifier = Modifier.fillMaxSize()
val fillMaxWidthModifier = Modifier.fillMaxWidth()
val fillMaxHeightModifier = Modifier.fillMaxHeight()
