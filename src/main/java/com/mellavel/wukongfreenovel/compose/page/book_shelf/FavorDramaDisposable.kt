/*
 * Detaches a lifecycle observer when the owning DisposableEffect leaves composition or restarts,
 * by removing it in dispose.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

class FavorDramaDisposable(
            val lifecycle: Lifecycle,
            val observer: ResumeRefreshObserver
        ) : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
