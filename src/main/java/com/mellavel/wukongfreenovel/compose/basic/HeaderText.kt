package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors

/**
 * A page heading on one line: larger and bolder than TitleText, cut with an ellipsis.
 */
@Composable
fun HeaderText(text: String) {
    Text(
        text = text,
        color = AppColors.titleColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.W600,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
