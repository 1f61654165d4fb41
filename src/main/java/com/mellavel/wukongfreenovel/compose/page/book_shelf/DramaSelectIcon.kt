/*
 * Shows a drama's selection marker, choosing the selected or unselected bitmap from the drama's
 * selected flag on each recomposition.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.data.bean.MyDJXDrama

@Composable
fun AnimatedVisibilityScope.DramaSelectIcon(drama: MyDJXDrama) {
    // The null content description leaves this marker unlabeled for accessibility services.
    Image(
        painter = painterResource(id = if (drama.selected) R.mipmap.bs_select else R.mipmap.bs_unselect),
        contentDescription = null
    )
}
