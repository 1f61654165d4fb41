/*
 * Lays out one tappable chip for each saved search-history entry inside a flow row. A tap copies
 * that entry's text into the shared search value and then runs the same submitSearch routine that
 * SearchSubmitAction wraps, passing the keyboard controller and the history list state along.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import com.mellavel.wukongfreenovel.module.book_search.BookSearchContent.Companion.submitSearch

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.SearchHistoryChipsContent(
    keyboardController: SoftwareKeyboardController?,
    searchValueState: MutableState<String>,
    searchHistoryListState: MutableState<List<SearchHistory>>,
) {
    // The list state is read during composition, so assigning a new list recomposes the chips, and
    // an empty list draws nothing.
    searchHistoryListState.value.forEach { item ->
        Text(
            text = item.searchValue,
            modifier =
                Modifier
                    .background(color = AppColors.ChipBackgroundColor, shape = CircleShape)
                    .padding(horizontal = 15.dp, vertical = 7.dp)
                    .pointerInput(item) {
                        detectTapGestures {
                            // The value is written first because submitSearch receives only the
                            // state objects, so it can see the tapped entry's text only through
                            // searchValueState.
                            searchValueState.value = item.searchValue
                            submitSearch(keyboardController, searchValueState, searchHistoryListState)
                        }
                    },
            color = AppColors.ChipTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
        )
    }
}
