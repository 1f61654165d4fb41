/*
 * Builds the decoration lambda that a basic text field calls to wrap its inner text field. It
 * draws a rounded grey pill that holds a search icon, the editable text with a placeholder shown
 * only while value is empty, and a clear icon shown only while value is non-empty. Tapping the
 * clear icon calls onValueChange with an empty string, which empties value on the next composition
 * and so swaps the clear icon back for the placeholder.
 */
package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.welsalia.common.util.ConnectionChecker

/**
 * value must be the field's current text, because it alone decides whether the placeholder or the
 * clear icon appears.
 */
fun SearchTextFieldDecoration(
    value: String,
    onValueChange: (String) -> Unit
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Row(
        modifier = fillMaxSizeModifier
            .background(color = Color(0xFFF5F7FA), shape = CircleShape)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.search_bar_button),
            contentDescription = null
        )
        // The weight of 1f gives the text area all the width left after the icons, and the Box
        // stacks the placeholder beneath the inner text field at the top start.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            if (value.isEmpty()) {
                // Placeholder hint while the field is empty.
                Text(
                    text = if (ConnectionChecker.isShortDramaEnabled()) "\u91cd\u751f\u3001\u8a00\u60c5\u3001\u77ed\u5267"
                    else "\u91cd\u751f\u3001\u8a00\u60c5",
                    color = Color(0xFFD9D9D9),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
            }
            innerTextField()
        }
        if (value.isNotEmpty()) {
            Image(
                modifier = Modifier.pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        onValueChange("")
                    })
                },
                painter = painterResource(id = R.drawable.search_text),
                contentDescription = null
            )
        }
    }
}
