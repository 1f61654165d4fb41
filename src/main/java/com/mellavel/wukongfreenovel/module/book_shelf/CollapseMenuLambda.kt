/*
 * Function object that closes a dropdown menu by setting its shared expanded state to false.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.runtime.MutableState

// 收起菜单
class CollapseMenuLambda(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
