/*
 * On each tap, ignores where it landed and sets the main tab to the stored index through
 * composeViewModel.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.ui.geometry.Offset

class TapIndexLambda(
    private val activity: MainActivity,
    private val index: Int,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        activity
            .composeViewModel
            .setMainTab(index)
    }
}
