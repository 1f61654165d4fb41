/*
 * Shows a remote cover image in a box of the given size, clipped to 8 dp rounded corners and
 * cropped to fill it, loaded through a Coil request built with the given activity.
 */
package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

@Composable
fun BasicAsyncImage(
    fragmentActivity: FragmentActivity,
    coverUrl: String,
    size: DpSize,
) {
    // Memory, disk and network caching are all enabled, so a cover loaded once can be shown again
    // without another download.
    val request = ImageRequest.Builder(fragmentActivity)
        .data(coverUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    // No placeholder or error image is set, so a failed load leaves the box blank.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(8.dp)),
        onError = {
            // Load errors are ignored
        },
        contentScale = ContentScale.Crop,
    )
}
