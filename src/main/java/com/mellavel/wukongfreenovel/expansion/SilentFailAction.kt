/*
 * Shared no-op () -> Unit, the default failAction of showInterAdFragment.
 */
package com.mellavel.wukongfreenovel.expansion

class SilentFailAction : () -> Unit {

    override fun invoke() {

    }

    companion object {
        val instance = SilentFailAction()
    }
}
