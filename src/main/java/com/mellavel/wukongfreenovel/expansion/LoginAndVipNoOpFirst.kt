package com.mellavel.wukongfreenovel.expansion

/**
 * Default failCallback for loginAndVip, so callers may omit it.
 */
internal object LoginAndVipNoOpFirst : () -> Unit {
    override fun invoke() {}
}
