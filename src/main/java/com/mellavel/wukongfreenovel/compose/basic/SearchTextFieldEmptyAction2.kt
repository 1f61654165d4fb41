package com.mellavel.wukongfreenovel.compose.basic

/**
 * Another no-op callback, behaving exactly like SearchTextFieldEmptyAction1 but distinct.
 */
object SearchTextFieldEmptyAction2 : () -> Unit {
    override fun invoke() {}
}
