/*
 * Keyboard action handler that runs onSearch and then hides the software keyboard, but only when
 * the captured text is non-empty; with empty text the action does nothing.
 */
package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class SearchTextFieldKeyboardAction(
    private val value: String,
    private val onSearch: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        if (value.isNotEmpty()) {
            onSearch()
            // 搜索时，隐藏键盘。
            keyboardController?.hide()
        }
    }
}
