/*
 * Shared no-op () -> Unit, the default successAction of showInterAdFragment.
 */
package com.mellavel.wukongfreenovel.expansion

class SilentSuccessAction : () -> Unit {

    override fun invoke() {

    }

    companion object {
        val instance = SilentSuccessAction()
    }
}
