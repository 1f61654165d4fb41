/*
 * Holds the popular section's lazy-item lambdas, a heading and a 50dp bottom spacer, each passing
 * its item scope along.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PopularLambdas {

    val storySelectionTitleLambda: @Composable LazyItemScope.() -> Unit = { PopularTitleLambda(this) }
    val popularSpacerLambda: @Composable LazyItemScope.() -> Unit = { PopularSpacerLambda(this) }
}
