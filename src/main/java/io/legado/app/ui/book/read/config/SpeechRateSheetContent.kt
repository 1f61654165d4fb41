/*
 * Draws the speech-rate sheet: a title, a WheelPicker over speechRateList and a red gradient
 * confirm button. The picker writes only into the shared speechRateSelectorIndex. The confirm
 * button's tap handler is SpeechRateSureGesture, built from the dialog and the same three state
 * holders that ReadAloudDialog.Content created. Those holders are the index, the label and the
 * show flag, so anything confirmed here shows in the panel once the sheet closes.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.compose.WheelPicker
import io.legado.app.compose.blackTextColor
import io.legado.app.data.list.speechRateList
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

/**
 * Bottom sheet content for choosing the speech rate.
 */
class SpeechRateSheetContent(val speechRateSelectorIndex: MutableIntState, val dialog: ReadAloudDialog, val speechRate: MutableState<String>, val speechRateSelectorShow: MutableState<Boolean>) {
    /**
     * ReadAloudDialog calls this with the Sheet's ColumnScope; the scope is not used as a receiver
     * here.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        // Vertical padding is applied before horizontal padding, and both sit inside the
        // full-width bounds.
        val modifier = fillMaxWidthModifier.padding(top = 15.dp, bottom = 50.dp)
            .padding(horizontal = 15.dp)
        Column(
            modifier = modifier, verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "语速设置", color = blackTextColor, fontSize = 16.sp,
                fontWeight = FontWeight.W500
            )
            // Scrolling only moves the pending index. speechRate stays unchanged until the confirm
            // button is tapped, so dismissing without confirming keeps the old rate.
            WheelPicker(speechRateList, speechRateSelectorIndex.intValue) { index ->
                speechRateSelectorIndex.intValue = index
            }
            // With Unit as the key, the gesture set up on first composition stays in place; it
            // holds the same state objects, so later wheel changes still reach it.
            Box(modifier = fillMaxWidthModifier
                .height(60.dp)
                .background(
                    brush = Brush.horizontalGradient(listOf(Color(0xFFF53737), Color(0xFFFF5733))),
                    shape = CircleShape
                )
                .pointerInput(Unit, SpeechRateSureGesture(dialog, speechRateSelectorIndex, speechRate, speechRateSelectorShow)),
                contentAlignment = Alignment.Center) {
                Text(
                    text = "确定", color = Color.White, fontSize = 16.sp,
                    fontWeight = FontWeight.W500
                )
            }
        }
    }
}
