package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.mellavel.wukongfreenovel.compose.ComposeViewModel

// Tapping refreshes and reloads the recommendations
fun Modifier.recommendRefreshTap(composeViewModel: ComposeViewModel): Modifier =
    pointerInput(Unit) {
        // Each tap runs both calls in this order: refreshRecommend, then loadRecommend.
        detectTapGestures(onTap = {
            composeViewModel.refreshRecommend()
            composeViewModel.loadRecommend()
        })
    }
