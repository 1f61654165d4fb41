package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.mellavel.wukongfreenovel.compose.ComposeViewModel

// Tapping draws new recommended and random novels
fun Modifier.recommendRefreshTap(composeViewModel: ComposeViewModel): Modifier =
    pointerInput(Unit) {
        // Each tap runs both calls in this order: the recommended four, then the random list.
        detectTapGestures(onTap = {
            composeViewModel.refreshRecommendedNovels()
            composeViewModel.refreshRandomNovels()
        })
    }
