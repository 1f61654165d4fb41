/*
 * Factory that creates a new Compose Boolean state starting at false on each call.
 */
package com.mellavel.wukongfreenovel.expansion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InterAdIsShowState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
