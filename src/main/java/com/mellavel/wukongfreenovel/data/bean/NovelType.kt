/*
 * Describes the look of one novel type label (text, size, font and colours) plus a selection flag
 * that Compose observes.
 */
package com.mellavel.wukongfreenovel.data.bean

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class NovelType(
    val type: String,
    val size: Dp,
    val fontSize: TextUnit,
    val fontWeight: FontWeight,
    val fontColor: Color,
    val bgColor: Color,
) {

    /**
     * Because it is declared in the body, selected is outside the data class's equals, hashCode
     * and copy: two types differing only in selection compare equal, and copy() starts unselected.
     */
    var selected: Boolean by mutableStateOf(false)
}
