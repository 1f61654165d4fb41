/*
 * Lays out the timer bottom-sheet content as a title, a wheel picker over timerList and a confirm
 * button. The picker's listener writes the chosen index into timerSelectorIndex. A tap on the
 * button passes that state, together with timer, timerSelectorShow and the dialog, to
 * detectTimerSureTaps. The caller owns all of this state and passes it in, so the class itself
 * keeps no state.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.compose.WheelPicker
import io.legado.app.compose.blackTextColor
import io.legado.app.data.list.timerList
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

class TimerSheetContent(
    private val dialog: ReadAloudDialog,
    private val timerSelectorIndex: MutableIntState,
    private val timer: MutableIntState,
    private val timerSelectorShow: MutableState<Boolean>
) {

    @Composable
    fun Content() {
        // Applies 15dp of padding at the top and 50dp at the bottom, then 15dp on each side;
        // children are centred and spaced 30dp apart.
        Column(
            modifier = fillMaxWidthModifier.padding(
                start = 0.dp,
                top = 15.dp,
                end = 0.dp,
                bottom = 50.dp
            ).padding(15.dp, 0.dp),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Text(
                text = "定时停止播放",
                color = blackTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
            )
            // Keying remember on the state object keeps one listener instance across
            // recompositions; a new one is made only if a different state holder is passed.
            WheelPicker(
                items = timerList,
                selectedIndex = timerSelectorIndex.intValue,
                onSelectedChange = remember(timerSelectorIndex) { TimerIndexChangeListener(timerSelectorIndex) }
            )
            // Keyed on Unit, the tap detector starts once, yet it still sees fresh selections
            // because it is given the state holders and not their values.
            Box(modifier = fillMaxWidthModifier.height(60.dp)
                .background(brush = Brush.horizontalGradient(listOf(Color(0xFFF53737), Color(0xFFFF5733))), shape = CircleShape)
                .pointerInput(Unit) { detectTimerSureTaps(dialog, timerSelectorIndex, timer, timerSelectorShow) },
                contentAlignment = Alignment.Center){
                Text(
                    text = "确定",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                )
            }
        }
    }
}
