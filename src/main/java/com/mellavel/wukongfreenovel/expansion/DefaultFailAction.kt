/*
 * Shared no-op () -> Unit, the default failAction of showInterAd.
 */
package com.mellavel.wukongfreenovel.expansion

class DefaultFailAction : () -> Unit {

    override fun invoke() {

    }

    companion object {
        val instance = DefaultFailAction()
    }
}
