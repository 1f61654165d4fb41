/*
 * Runs tap detection on the lead screen's start button, passing every tap to LeadTapLambda.
 */
package com.mellavel.wukongfreenovel.module.splash

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectLeadTaps(activity: LeadActivity) {
    detectTapGestures(onTap = LeadTapLambda(activity))
}
