package com.mellavel.wukongfreenovel.expansion

/**
 * Wraps a success action as a callable object that simply runs it.
 */
internal class InterAdSuccessCallback(
    private val successAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        successAction.invoke()
    }
}
