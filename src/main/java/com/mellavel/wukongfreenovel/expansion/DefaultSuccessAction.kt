/*
 * Shared no-op () -> Unit, the default successAction of showInterAd.
 */
package com.mellavel.wukongfreenovel.expansion

class DefaultSuccessAction : () -> Unit {

    override fun invoke() {

    }

    companion object {
        val instance = DefaultSuccessAction()
    }
}
