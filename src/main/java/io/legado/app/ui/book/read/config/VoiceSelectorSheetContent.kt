/*
 * Builds the body of a bottom sheet for choosing a TTS voice: a title, a wheel picker over
 * voiceList and a pill-shaped confirm button. The chosen position lives only in
 * voiceSelectorIndex, which the picker both reads and writes, so the sheet keeps no state of its
 * own. The confirm button passes dialog, the list, the index and the show flag to detectSureTap.
 * The caller therefore owns all of these states and must keep them alive while the sheet is shown.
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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.legado.app.compose.WheelPickerVoice
import io.legado.app.compose.blackTextColor
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.service.TTSReadAloudService

/**
 * 语音选择器 BottomSheet - 可滚动列表 + 确定按钮
 */
@Composable
internal fun ColumnScope.VoiceSelectorSheetContent(
    voiceSelectorIndex: MutableIntState,
    voiceList: State<List<TTSReadAloudService.VoiceWithCustomName>>,
    dialog: ReadAloudDialog,
    voiceSelectorShow: MutableState<Boolean>
) {
    // Spacing of 30dp separates the title, the picker and the button, and the 50dp bottom padding
    // keeps the button clear of the sheet's lower edge.
    Column(
        modifier = fillMaxWidthModifier
            .padding(top = 15.dp, bottom = 50.dp)
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //标题标识
        Text(
            text = "语音设置",
            color = blackTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500
        )
        // Reading voiceList.value and intValue here subscribes this composable, so a new list or
        // index recomposes the picker. The change lambda is remembered with the state object as
        // key, so the picker gets the same callback on each recomposition unless a different
        // MutableIntState is passed in.
        WheelPickerVoice(
            voiceList.value,
            voiceSelectorIndex.intValue,
            remember(voiceSelectorIndex) {
                { index: Int -> voiceSelectorIndex.intValue = index }
            }
        )
        // pointerInput keyed on Unit never restarts its gesture coroutine, so it keeps the dialog
        // and state instances from the first composition.
        Box(
            modifier = fillMaxWidthModifier
                .height(60.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFFF53737), Color(0xFFFF5733),
                        )
                    ),
                    shape = CircleShape,
                )
                .pointerInput(Unit) {
                    // States are passed so the tap reads the current selection
                    detectSureTap(
                        dialog = dialog,
                        voiceList = voiceList,
                        voiceSelectorIndex = voiceSelectorIndex,
                        voiceSelectorShow = voiceSelectorShow
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // White label drawn centered over the red-orange gradient.
            Text(
                text = "确定",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500
            )
        }
    }
}
