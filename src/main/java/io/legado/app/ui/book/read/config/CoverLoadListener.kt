/*
 * Success callback for an async image painter that reads the current novel's cover from shared
 * state, ending early when no novel is set.
 */
package io.legado.app.ui.book.read.config

import androidx.compose.runtime.State
import coil.compose.AsyncImagePainter
import io.legado.app.data.bean.Novel

internal class CoverLoadListener(
    private val novelState: State<Novel?>,
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        novelState.value?.cover
    }
}
