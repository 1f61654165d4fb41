package com.mellavel.wukongfreenovel.module.splash

import androidx.compose.ui.geometry.Offset

/** Tap handler of the lead screen's start button: leaves for the main screen. */
internal class LeadTapLambda(private val activity: LeadActivity) : (Offset) -> Unit {
    /**
     * The tap position is ignored; any tap on the button saves the chosen types and leaves the
     * guide.
     */
    override fun invoke(offset: Offset) = LikeTypeSaver(activity)()
}
