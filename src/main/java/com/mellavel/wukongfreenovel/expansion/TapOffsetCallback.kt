package com.mellavel.wukongfreenovel.expansion

import androidx.compose.ui.geometry.Offset

/**
 * Adapts a no-argument click handler to a tap callback, ignoring the offset.
 */
internal class TapOffsetCallback(private val onClick: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = onClick.invoke()
}
