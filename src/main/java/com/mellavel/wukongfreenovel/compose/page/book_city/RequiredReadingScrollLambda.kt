/*
 * Suspend lambda that jumps a pager straight to a fixed page index, without animation, when run in
 * a coroutine.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class RequiredReadingScrollLambda(
    private val pagerState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(index)
    }
}
