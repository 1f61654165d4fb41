/*
 * Composes the text and switch icon inside the row of the voice button. The text is the selected
 * voice's display name, or a fixed fallback label when no voice is set.
 */
package io.legado.app.ui.book.read.config

import android.speech.tts.Voice
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.R
import io.legado.app.service.TTSReadAloudService

@Composable
internal fun RowScope.VoiceButtonContent(
    voice: State<Voice?>,
    voiceList: State<List<TTSReadAloudService.VoiceWithCustomName>>,
    voiceSelectorIndex: MutableIntState,
) {
    // The fallback applies only when voice is null. Otherwise the name is looked up in voiceList
    // at the selector index, so that index must lie inside the list or the lookup throws. For
    // example, index 2 in a list of three gives the third entry.
    val voiceName = if (voice.value == null) {
        "语音"
    } else {
        voiceList.value[voiceSelectorIndex.intValue].displayName
    }
    Text(
        text = voiceName,
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400
    )
    // Puts a 5 dp gap between the name and the icon.
    Spacer(Modifier.width(5.dp))
    // The null content description leaves the icon without an accessibility label, so only the
    // text describes the button.
    Image(
        painter = painterResource(R.drawable.book_listen_voice_switch),
        contentDescription = null
    )
}
