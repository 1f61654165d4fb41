/*
 * Shared no-argument callback that does nothing when invoked, usable as a default.
 */
package com.mellavel.wukongfreenovel.expansion

internal object InterAdEmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
