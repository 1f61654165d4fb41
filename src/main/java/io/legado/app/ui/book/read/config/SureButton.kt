/*
 * Draws a full-width confirm button with a red-to-orange gradient and a centred white label, and
 * runs the given callback when it is tapped.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

/**
 * Taps are caught with detectTapGestures inside pointerInput rather than clickable, so the button
 * shows no press ripple.
 */
@Composable
private fun SureButton(onClick: () -> Unit) {
    // The background uses CircleShape, so the fixed 60dp height gives a pill with fully rounded
    // ends across the full width.
    Box(
        modifier = fillMaxWidthModifier
            .height(60.dp)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(Color(0xFFF53737), Color(0xFFFF5733))
                ),
                shape = CircleShape
            )
            .pointerInput(Unit) { detectTapGestures(onTap = { onClick() }) },
        contentAlignment = Alignment.Center
    ) {
        // The Box's contentAlignment centres this label both ways inside the pill.
        Text(
            text = "确定",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500
        )
    }
}
