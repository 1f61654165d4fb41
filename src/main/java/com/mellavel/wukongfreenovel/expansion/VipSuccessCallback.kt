package com.mellavel.wukongfreenovel.expansion

/**
 * Forwards to the caller's success callback for the VIP result handler.
 */
internal class VipSuccessCallback(private val successCallback: () -> Unit) : () -> Unit {
    override fun invoke() = successCallback.invoke()
}
