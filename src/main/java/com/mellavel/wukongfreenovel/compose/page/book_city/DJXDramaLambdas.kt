/*
 * Wraps the watch-now button content in a row-scoped composable lambda that passes its receiver
 * scope along.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object DJXDramaLambdas {
    val watchNowButtonLambda: @Composable RowScope.() -> Unit = { WatchNowButtonLambda(this) }
}
