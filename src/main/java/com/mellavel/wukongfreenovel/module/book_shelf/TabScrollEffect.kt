/*
 * Animates the pager to the selected tab when the two differ and does nothing when they match.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 页签索引与当前页不同时，动画滚动分页到该页签。
 */
class TabScrollEffect(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val tabIndex: State<Int>
) {

    suspend operator fun invoke() {
        if (tabIndex.value != pagerState.currentPage) {
            // The scroll is launched rather than awaited, so invoke returns at once and the
            // animation lives in coroutineScope.
            coroutineScope.launch {
                pagerState.animateScrollToPage(tabIndex.value)
            }
        }
    }
}
