package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.legado.app.data.bean.Novel

@Composable
fun AnimatedVisibilityScope.NovelStatusIcon(item: Novel) {
    // The drawable depends only on item.deleted; a null description leaves the icon unannounced by
    // screen readers.
    Image(
        painter = painterResource(id = if (item.deleted) 2131230994 else 2131231006),
        contentDescription = null,
    )
}
