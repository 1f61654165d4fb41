package com.mellavel.wukongfreenovel.expansion

/**
 * Forwards to the caller's failure callback for the VIP result handler.
 */
internal class VipFailureCallback(private val failCallback: () -> Unit) : () -> Unit {
    override fun invoke() = failCallback.invoke()
}
