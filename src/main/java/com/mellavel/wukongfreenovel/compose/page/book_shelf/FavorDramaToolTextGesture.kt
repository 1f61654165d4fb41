/*
 * Pointer-input block for Modifier.pointerInput. Each tap switches the view model into drama
 * manage mode and then resets the selected count to zero, so selection starts empty.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

import com.mellavel.wukongfreenovel.compose.ComposeViewModel

class FavorDramaToolTextGesture(private val composeViewModel: ComposeViewModel) :
            suspend (PointerInputScope) -> Unit {
            override suspend fun invoke(pointerInputScope: PointerInputScope) {
                // detectTapGestures suspends and keeps handling taps until the pointer input
                // coroutine is cancelled.
                pointerInputScope.detectTapGestures(
                    onTap = {
                        composeViewModel.setDramaManageMode(true)
                        composeViewModel.setSelectedCount(0)
                    }
                )
            }

        }
