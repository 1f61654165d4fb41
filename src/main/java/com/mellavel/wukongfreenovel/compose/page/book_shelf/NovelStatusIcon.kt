/*
 * Draws a novel's selection marker, checked when its deleted flag is set; as an
 * AnimatedVisibilityScope extension, it can only be called inside AnimatedVisibility content.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.mellavel.wukongfreenovel.R
import io.legado.app.data.bean.Novel

@Composable
fun AnimatedVisibilityScope.NovelStatusIcon(item: Novel) {
    Image(
        painter = painterResource(id = if (item.deleted) R.drawable.bs_novel_checked else R.drawable.bs_novel_unchecked),
        contentDescription = null,
    )
}
