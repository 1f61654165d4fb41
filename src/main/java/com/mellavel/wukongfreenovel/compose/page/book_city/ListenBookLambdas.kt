/*
 * Collects three lazy-item lambdas, each passing its receiver scope to a singleton composable: an
 * empty item, a heading and a bottom spacer.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ListenBookLambdas {

    val emptyItemLambda:@Composable LazyItemScope.() -> Unit = { ListenBookEmptyItemLambda(this) }
    val guessYouLikeTitleLambda:@Composable LazyItemScope.() -> Unit = { ListenBookGuessTitleLambda(this) }
    val bottomSpacerLambda:@Composable LazyItemScope.() -> Unit = { ListenBookSpacerLambda(this) }
}
