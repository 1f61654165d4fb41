/*
 * Decorates the search text field as a rounded pill holding a search icon, the editable text area
 * and a clear button. While the text is empty a placeholder hint is drawn under the field, and the
 * clear button appears only when there is text. The value parameter decides what is drawn, while
 * searchValueState is what the clear button writes. Callers must therefore pass that state's
 * current value as value for the two to agree.
 */
package com.mellavel.wukongfreenovel.module.book_search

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

@Composable
fun SearchTextFieldDecorator(
    value: String,
    searchValueState: MutableState<String>,
    innerTextField: @Composable () -> Unit,
) {
    Row(
        modifier =
            fillMaxSizeModifier
                .background(color = Color(0xFFF5F7FA), shape = CircleShape)
                .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search_black),
            contentDescription = null,
        )

        // Weight 1 lets the text area take all the width left after the icons, which keeps the
        // clear icon at the end of the row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The hint is placed in the same Box before innerTextField, so it sits beneath the
            // field at the top start and disappears as soon as one character is typed.
            if(value.isEmpty()){
                Text(
                    text =
                        if (ConnectionChecker.isEnabled()) {
                            "重生、言情、短剧"
                        } else {
                            "重生、言情"
                        },
                    color = Color(0xFFD9D9D9),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                )
            }
            // A decoration box must call innerTextField exactly once, so it is called outside the
            // emptiness check and the field stays editable whether or not the hint shows.
            innerTextField()
        }

        if (value.isNotEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.ic_search_close),
                contentDescription = null,
                modifier =
                    Modifier.pointerInput(Unit) {
                        detectTapGestures {
                            // Clearing the state empties value on the next recomposition when the
                            // caller passes that state's value back in, which hides this button
                            // and shows the hint again.
                            searchValueState.value = ""
                        }
                    },
            )
        }
    }
}
