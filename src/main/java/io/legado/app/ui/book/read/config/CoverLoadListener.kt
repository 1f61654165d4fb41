package io.legado.app.ui.book.read.config

import androidx.compose.runtime.State
import coil.compose.AsyncImagePainter
import io.legado.app.data.bean.Novel

/**
 * Tolerates a null novel: the safe call skips reading the cover.
 */
internal class CoverLoadListener(
    private val novelState: State<Novel?>,
) : (AsyncImagePainter.b.b_2) -> Unit {
    override fun invoke(it: AsyncImagePainter.b.b_2) {
        novelState.value?.cover
    }
}
