/*
 * Holds the shared loading-spinner content as a field for animated-visibility blocks to reuse.
 */
package com.mellavel.wukongfreenovel.compose.page

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object BookListenLambdas {
    val progressIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = BookListenProgressLambda
}
