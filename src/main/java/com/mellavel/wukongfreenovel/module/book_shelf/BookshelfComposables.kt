/*
 * Holds ready-made composable lambdas for the bookshelf screen: two icon-and-label rows, a
 * text-only label and a centered loading spinner. Each is stored once as a property of the object,
 * so the same instance can be passed wherever a composable slot is expected. The last two take
 * AnimatedVisibilityScope as receiver, so they can be handed straight to AnimatedVisibility as its
 * content.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier

object BookshelfComposables {
    // Icon followed by a label, spaced 5dp apart
    val manageTitleLambda: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription means accessibility services skip the icon; the Text
            // beside it carries the meaning.
            Image(painter = painterResource(R.drawable.ic_list_manager), contentDescription = null)
            Text(
                text = "书架管理",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        }
    }

    /**
     * Uses the same layout as manageTitleLambda with a different icon and label; the two are
     * separate copies, so a spacing change in one does not reach the other.
     */
    val importBooksLambda: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(R.drawable.ic_input_file), contentDescription = null)
            Text(
                text = "导入书籍",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        }
    }

    /**
     * The body never uses its AnimatedVisibilityScope receiver; it is there only to match the
     * content parameter's type.
     */
    val exitManageLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "退出管理",
            color = AppColors.ThemeColor08,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500
        )
    }

    val loadingLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = fillMaxSizeModifier,
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the spinner runs without end until its
            // AnimatedVisibility hides it.
            CircularProgressIndicator(
                color = AppColors.ThemeColor07
            )
        }
    }
}
