package com.mellavel.wukongfreenovel.expansion

/**
 * Default successCallback for loginAndVip.
 */
internal object LoginAndVipNoOpSecond : () -> Unit {
    override fun invoke() {}
}
