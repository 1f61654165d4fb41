/*
 * Draws the rounded frame around the search text field: a search icon, a hint placed under the
 * editable text, and a clear button. Its decisions use the value given at construction. Tapping
 * clear writes to the shared searchValue state, which the SearchFieldValueChange handler also
 * updates.
 */
package com.mellavel.wukongfreenovel.module.book_city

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
import androidx.compose.runtime.MutableState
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
 * Decoration of the search field: shows the hint while the value is empty
 * and a clear button once something has been typed.
 */
class SearchFieldDecorator(
    private val value: String,
    private val searchValue: MutableState<String>
) {
    /**
     * Called with the field's inner text composable, which is placed between the icon and the
     * optional clear button.
     */
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = fillMaxSizeModifier
                .background(Color(0xFFF5F7FA), CircleShape)
                .padding(horizontal = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_search),
                contentDescription = null
            )
            // Weight 1f takes all the width left over, so the clear icon stays at the right edge.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The hint is drawn first in the same Box, so typed text lands on top at TopStart.
                // The hint shows only for an empty value.
                if (value.isEmpty()) {
                    // ConnectionChecker is queried on each composition, giving the longer hint
                    // when connected and the shorter one otherwise.
                    Text(
                        text = if (ConnectionChecker.isConnected()) "重生、言情、短剧" else "重生、言情",
                        color = Color(0xFFD9D9D9),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                    )
                }

                innerTextField()
            }

            // The clear icon appears only once the value has at least one character.
            if (value.isNotEmpty()) {
                Image(
                    modifier = Modifier.pointerInput(Unit) {
                        detectTapGestures(
                            onTap = {
                                searchValue.value = ""
                            }
                        )
                    },
                    painter = painterResource(id = R.drawable.icon_clean),
                    contentDescription = null
                )
            }
        }
    }
}
