package com.mellavel.wukongfreenovel.compose.page.book_shelf

import com.bytedance.sdk.djx.model.DJXDrama

import kotlinx.coroutines.CoroutineScope

/**
 * Completes without suspending, so the coroutine that launches it ends right after.
 */
class DramaLogCoroutine(private val drama: DJXDrama) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        // The string form is built but not used.
        drama.toString()
    }
}
