/*
 * Keeps the loading overlay content as one shared lambda for the book city screen.
 */
package com.mellavel.wukongfreenovel.module.book_city

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object BookCityComposableSingletons {
    val loadingIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = { LoadingIndicatorLambda() }
}
