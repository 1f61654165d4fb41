/*
 * Provides two shared text styles: a 16 sp medium-weight title and a 12 sp regular info line, each
 * colored from AppColors.
 */
package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors

@Composable
fun TitleText(text: String, maxLines: Int) {
    Text(
        text = text,
        color = AppColors.titleColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

/**
 * Both styles stop at the caller's maxLines and end the cut text with an ellipsis.
 */
@Composable
fun InfoText(text: String, maxLines: Int) {
    Text(
        text = text,
        color = AppColors.infoColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}
