package com.mellavel.wukongfreenovel.expansion

/**
 * Default success callback for loginAndVip that does nothing when invoked.
 */
internal object LoginAndVipNoOpSuccess : () -> Unit {
    override fun invoke() {}
}
