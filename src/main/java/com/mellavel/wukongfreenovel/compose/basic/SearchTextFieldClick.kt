package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Runs onClick on every tap of the search field.
fun searchTextFieldTapHandler(onClick: () -> Unit): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = {
        onClick()
    })
}
