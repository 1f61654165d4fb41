/*
 * Handles the confirming tap of the read-aloud timer picker. It maps the selected index to a
 * duration, applies that duration through ReadAloud and saves it in AppConfig. It then copies the
 * saved value into the displayed timer state, closes the picker and shows a toast.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import io.legado.app.help.config.AppConfig
import io.legado.app.model.ReadAloud
import io.legado.app.utils.toastOnUi

internal class TimerSureTap(
    private val dialog: ReadAloudDialog,
    private val timerSelectorIndex: MutableIntState,
    private val timer: MutableIntState,
    private val timerSelectorShow: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Indexes 0 to 4 map to 0, 15, 30, 60 and 120; for example, index 3 sets 60. Any other
        // index matches no branch and leaves the saved setting unchanged.
        when (timerSelectorIndex.intValue) {
            0 -> {
                ReadAloud.setTimer(dialog.requireContext(), 0)
                AppConfig.ttsTimer = 0
            }

            1 -> {
                ReadAloud.setTimer(dialog.requireContext(), 15)
                AppConfig.ttsTimer = 15
            }

            2 -> {
                ReadAloud.setTimer(dialog.requireContext(), 30)
                AppConfig.ttsTimer = 30
            }

            3 -> {
                ReadAloud.setTimer(dialog.requireContext(), 60)
                AppConfig.ttsTimer = 60
            }

            4 -> {
                ReadAloud.setTimer(dialog.requireContext(), 120)
                AppConfig.ttsTimer = 120
            }
        }
        // This reads from AppConfig rather than the chosen branch, so an unmatched index still
        // shows the stored value.
        timer.intValue = AppConfig.ttsTimer
        timerSelectorShow.value = false
        dialog.toastOnUi("保存设定时间成功！")
    }
}
