/*
 * Builds the tap handler for the speech-rate confirm button. On a tap it maps the selector index
 * to a rate, saves the converted value in AppConfig and updates the shown label. It then applies
 * the rate through the dialog, hides the selector and shows a toast.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.toastOnUi

fun SpeechRateSureGesture(
    dialog: ReadAloudDialog,
    speechRateSelectorIndex: MutableIntState,
    speechRate: MutableState<String>,
    speechRateSelectorShow: MutableState<Boolean>
): suspend PointerInputScope.() -> Unit {
    // The index is read from its state holder when the tap happens, so the current selection is
    // used rather than the one at creation.
    return {
        detectTapGestures(
            onTap = {
                when (speechRateSelectorIndex.intValue) {
                    // Indexes 0 to 4 map to 0.5, 0.75, 1.0, 1.5 and 2.0; for example, index 3
                    // stores ttsSpeechRateInt(1.5F) and shows x1.5. Any other index leaves the
                    // rate and label unchanged, but the steps after the when still run.
                    0 -> {
                        AppConfig.ttsSpeechRate = dialog.ttsSpeechRateInt(0.5F)
                        speechRate.value = "x0.5"
                    }

                    1 -> {
                        AppConfig.ttsSpeechRate = dialog.ttsSpeechRateInt(0.75F)
                        speechRate.value = "x0.75"
                    }

                    2 -> {
                        AppConfig.ttsSpeechRate = dialog.ttsSpeechRateInt(1.0F)
                        speechRate.value = "x1.0"
                    }

                    3 -> {
                        AppConfig.ttsSpeechRate = dialog.ttsSpeechRateInt(1.5F)
                        speechRate.value = "x1.5"
                    }

                    4 -> {
                        AppConfig.ttsSpeechRate = dialog.ttsSpeechRateInt(2.0F)
                        speechRate.value = "x2"
                    }
                }
                dialog.upTtsSpeechRate()
                speechRateSelectorShow.value = false
                dialog.toastOnUi("保存设定语速成功！")
            }
        )
    }
}
