/*
 * Wraps a no-argument callback as a tap handler that ignores the tap position.
 */
package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.ui.geometry.Offset

class ToolTextOnClickLambda(private val onClick: () -> Unit): (Offset) -> Unit {

    override fun invoke(offset: Offset) = onClick()
}
