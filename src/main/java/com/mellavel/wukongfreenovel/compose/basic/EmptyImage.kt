/*
 * Shows an empty-state placeholder: an illustration, a small tip line and a pill-shaped label that
 * calls onClick when tapped, stacked and centered with 20 dp between items. Both functions draw
 * the same content. EmptyImageInBox is a BoxScope extension that centers itself inside a Box the
 * caller supplies, while EmptyImage builds its own Box. Nothing is shared between them, so a
 * change to the look has to be made in both.
 */
package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier

/**
 * The BoxScope receiver is what makes Modifier.align available here, so the Column centers itself
 * whatever contentAlignment the parent Box uses.
 */
@Composable
fun BoxScope.EmptyImageInBox(tip: String, button: String, onClick: (() -> Unit)) {
    Column(
        modifier = Modifier.align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // A null contentDescription marks the illustration as decorative for accessibility
        // services.
        Image(
            painter = painterResource(id = R.drawable.ic_novel_empty),
            contentDescription = null
        )
        Text(
            text = tip,
            color = AppColors.tipTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
        )
        // Background comes before padding, so the fill covers the 18 dp by 10 dp padding too, and
        // CircleShape on this wider-than-tall label gives a pill outline.
        Text(
            text = button,
            modifier = Modifier
                .background(
                    color = AppColors.buttonBackground,
                    shape = CircleShape
                )
                .padding(horizontal = 18.dp, vertical = 10.dp)
                .pointerInput(Unit) {
                    // Each tap detected here calls onClick, and detectTapGestures adds no ripple
                    // of its own.
                    detectTapGestures(onTap = {
                        onClick()
                    })
                },
            color = AppColors.buttonTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 14.sp
        )
    }
}

@Composable
fun EmptyImage(tip: String, button: String, onClick: () -> Unit) {
    // contentAlignment centers the Column inside the Box sized by fillMaxSizeModifier.
    Box(modifier = fillMaxSizeModifier, contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_novel_empty),
                contentDescription = null
            )

            Text(
                text = tip,
                color = AppColors.tipTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
            )

            // lineHeight equals fontSize, so the label is one 14 sp line plus 10 dp above and
            // below.
            Text(
                text = button,
                modifier = Modifier
                    .background(
                        color = AppColors.buttonBackground,
                        shape = CircleShape
                    )
                    .padding(horizontal = 18.dp, vertical = 10.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = {
                            onClick()
                        })
                    },
                color = AppColors.buttonTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 14.sp
            )
        }
    }
}
