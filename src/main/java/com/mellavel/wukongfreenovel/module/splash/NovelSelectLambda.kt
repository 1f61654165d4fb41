/*
 * Handles one chip tap by flipping that type's selected flag and keeping a shared counter in step.
 * The counter matches the flags only if every change goes through here.
 */
package com.mellavel.wukongfreenovel.module.splash

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import com.mellavel.wukongfreenovel.data.bean.NovelType
import toast.ToastHelper

/** Toggles a novel type; at most three can be selected at once. */
internal class NovelSelectLambda(
    private val novelType: NovelType,
    private val activity: LeadActivity,
    private val selectedCount: MutableIntState
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (!novelType.selected) {
            // Example: at a count of 3, a new type is refused with a toast and the count stays 3.
            // Deselecting one type drops it to 2.
            if (selectedCount.intValue < 3) {
                novelType.selected = true
                selectedCount.intValue++
            } else {
                ToastHelper.show(activity, "最多选择3个")
            }
        } else {
            novelType.selected = false
            selectedCount.intValue--
        }
    }
}
