package com.mellavel.wukongfreenovel.expansion

/**
 * Default failure callback for loginAndVip that does nothing when invoked.
 */
internal object LoginAndVipNoOpFail : () -> Unit {
    override fun invoke() {}
}
