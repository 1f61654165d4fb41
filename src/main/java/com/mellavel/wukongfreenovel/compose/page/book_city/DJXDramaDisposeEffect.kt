/*
 * Removes the given ViewModelResumeObserver from the lifecycle when Compose disposes the effect,
 * so it stops receiving lifecycle events.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

internal class DJXDramaDisposeEffect(
    private val lifecycle: Lifecycle,
    private val observer: ViewModelResumeObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
