package com.mellavel.wukongfreenovel.expansion

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Clickable without the ripple: a tap runs onClick and draws no press indication.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
