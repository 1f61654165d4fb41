/*
 * A shared callback object that does nothing each time it is invoked.
 */
package com.mellavel.wukongfreenovel.compose.basic

object SearchTextFieldEmptyAction : () -> Unit {
    override fun invoke() {}
}
