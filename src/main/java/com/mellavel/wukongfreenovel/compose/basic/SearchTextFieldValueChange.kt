/*
 * Wraps a text-change callback and passes each new string to it unchanged.
 */
package com.mellavel.wukongfreenovel.compose.basic

class SearchTextFieldValueChange(private val onValueChange: (String) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        onValueChange(p1)
    }
}
