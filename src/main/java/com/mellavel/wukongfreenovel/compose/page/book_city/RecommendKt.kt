/*
 * Shows the book city recommendation screen as one vertical lazy list: a header item with the
 * top-recommended row and section title, then the rows built from the random-novel list, then a
 * closing spacer item. Both lists come from the view model's flows, collected as Compose state.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

@Composable
fun Recommend(
    composeViewModel: ComposeViewModel,
) {
    // The cast throws ClassCastException when the composition's context is not a FragmentActivity,
    // so this screen must be hosted by one.
    val activity = LocalContext.current as FragmentActivity
    val topRecommendList = composeViewModel.recommendedNovelsFlow.collectAsState()
    val recommendList by composeViewModel.randomNovelsFlow.collectAsState()
    LazyColumn(
        modifier = fillMaxWidthModifier,
        verticalArrangement = Arrangement.spacedBy(15.dp)

    ) {
        item {
            RecommendHeaderItem(topRecommendList, activity, composeViewModel)
        }
        recommendRowItems(recommendList, composeViewModel, activity)
        item {
            BookCitySingletons.spacerItemLambda(this)
        }
    }

}
