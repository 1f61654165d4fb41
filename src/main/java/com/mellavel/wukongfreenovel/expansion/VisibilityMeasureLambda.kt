/*
 * Matches the shape of a Modifier.layout measure block. The child is measured once with the
 * incoming constraints, and its size is reported whatever the visibility.
 */
package com.mellavel.wukongfreenovel.expansion

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Keeps the measured size but places the content only when visible
class VisibilityMeasureLambda(
    private val visible: Boolean
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            // When false, the placeable is never placed, so it is not drawn, yet it still takes up
            // the measured width and height.
            if (visible)
                placeable.place(0, 0)
        }
    }
}
