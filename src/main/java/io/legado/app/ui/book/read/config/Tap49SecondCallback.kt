package io.legado.app.ui.book.read.config

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class Tap49SecondCallback(private val speechRateSelectorShow: MutableState<Boolean>) : (Offset) -> Unit {

    override fun invoke(it: Offset) {

        // Only ever sets true; this callback never hides the rate selector.
        speechRateSelectorShow.value = true

    }
}
