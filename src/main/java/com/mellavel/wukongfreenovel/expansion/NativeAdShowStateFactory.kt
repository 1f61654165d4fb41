/*
 * Named init for rememberSaveable; each call returns a new MutableState holding false.
 */
package com.mellavel.wukongfreenovel.expansion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class NativeAdShowStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    companion object {
        val instance = NativeAdShowStateFactory()
    }
}
