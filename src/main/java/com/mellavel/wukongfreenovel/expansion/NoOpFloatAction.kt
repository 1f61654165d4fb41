/*
 * Shared do-nothing (Float) -> Unit callback, reached via instance.
 */
package com.mellavel.wukongfreenovel.expansion

class NoOpFloatAction : (Float) -> Unit {

    override fun invoke(value: Float) {

    }

    companion object {
        val instance = NoOpFloatAction()
    }
}
