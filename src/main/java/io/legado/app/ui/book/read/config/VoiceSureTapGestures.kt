package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import io.legado.app.service.TTSReadAloudService

/**
 * Runs the voice confirm action when the button is tapped.
 */
suspend fun PointerInputScope.detectSureTap(dialog: ReadAloudDialog,voiceList: State<List<TTSReadAloudService.VoiceWithCustomName>>,voiceSelectorIndex: MutableIntState,voiceSelectorShow: MutableState<Boolean> ) = detectTapGestures(onTap = VoiceSureTap(dialog, voiceList, voiceSelectorIndex, voiceSelectorShow))
