/*
 * Builds the book city screen: a disabled search field, a tab row and a horizontal pager, with a
 * loading spinner layered above them. Its state comes from two view model flows, the loading flag
 * and the selected tab index, plus a remembered search text, pager state and tab switch flag. Page
 * changes go to BookCityPageReporter, tab index changes go to BookCityTabSwitchEffect, and tab
 * taps go to detectBookCityTabClick. All three share one pager state, so a tab index and a page
 * index are used as the same number. BookCityPagerContent draws each page.
 */
package com.mellavel.wukongfreenovel.module.book_city

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mellavel.wukongfreenovel.compose.basic.SearchTextFieldEmptyAction
import com.mellavel.wukongfreenovel.compose.basic.SearchTextFieldKeyboardAction
import com.mellavel.wukongfreenovel.compose.basic.searchTextFieldTapHandler
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.bookCityTabList
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.expansion.VisibilityMeasureLambda

/**
 * Draws the search field, the tab row and the pager, with a full-screen spinner on top while the
 * compose view model's loading flag is true.
 */
class BookCityContentLambda(private val fragment: BookCityFragment) {
    /**
     * As an operator invoke, the class can be called like a composable function, for example
     * BookCityContentLambda(fragment)().
     */
    @Composable
    operator fun invoke() {
        val composeViewModel = BookCityFragment.resolveComposeViewModel(fragment)
        // Collecting the flow as state recomposes the screen on each loading flag change, and the
        // overlay at the bottom reads this value.
        val isLoadingState = composeViewModel.loadingFlagFlow.collectAsState()
        // The search text lives only in this composition and starts empty, so it is lost when the
        // screen leaves composition.
        val searchText = remember { mutableStateOf("") }
        val selectedTab = composeViewModel.bookCityTabFlow.collectAsState()
        // The page count comes from BookCityTabCountProvider, while the tab row iterates
        // bookCityTabList, so both must have the same size for tab i to match page i.
        val pagerState = rememberPagerState(pageCount = BookCityTabCountProvider.instance)
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the current page, this effect restarts on every page change and cancels any run
        // still in progress.
        LaunchedEffect(pagerState.currentPage) { BookCityPageReporter(fragment, pagerState)() }
        // This remembered flag starts false and is handed to the tab switch effect, so it keeps
        // its value across recompositions.
        val tabSwitchState = remember { mutableStateOf(false) }
        // This effect also runs on first composition, then again each time the view model emits a
        // different tab index.
        LaunchedEffect(selectedTab.value) { BookCityTabSwitchEffect(pagerState, fragment, selectedTab, tabSwitchState)() }
        // Children of a Box are drawn in order, so the overlay added last covers the Column.
        Box(modifier = fillMaxSizeModifier.background(Color.White), contentAlignment = Alignment.TopStart) {
            Column(modifier = fillMaxWidthModifier.padding(top = 50.dp).padding(horizontal = 15.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val openSearch: BookCityOpenSearchAction = BookCityOpenSearchAction(fragment)
                val value: String = searchText.value
                val keyboardController: SoftwareKeyboardController? =
                    LocalSoftwareKeyboardController.current
                // With enabled set to false the field never takes focus or typing, and taps reach
                // openSearch through the pointerInput handler instead.
                BasicTextField(
                    value = value,
                    onValueChange = SearchFieldValueChange(
                        searchText
                    ),
                    modifier = fillMaxWidthModifier.height(40.dp).pointerInput(Unit, searchTextFieldTapHandler(openSearch)),
                    enabled = false,
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = SearchTextFieldKeyboardAction(value, SearchTextFieldEmptyAction, keyboardController)),
                    singleLine = true,
                    decorationBox = { innerTextField -> SearchFieldDecorator(value, searchText)(innerTextField) }
                )
                Spacer(modifier = Modifier.height(30.dp))
                Row(
                    modifier = fillMaxWidthModifier.padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // withIndex pairs each title with its position i, which serves both to pick
                    // the selected style and as the target of a tap.
                    for ((i, title) in bookCityTabList.withIndex()) {
                        val selected: Boolean = (i == selectedTab.value)
                        // IntrinsicSize.Max sizes the column to its widest child, the title text,
                        // so the full-width underline below matches the text width.
                        Column(
                            modifier = Modifier.width(IntrinsicSize.Max),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(5.dp)
                        ) {
                            // The Unit key keeps the gesture handler from restarting on
                            // recomposition, and the selected tab state it captures is still read
                            // live.
                            Text(
                                text = title,
                                modifier = Modifier.pointerInput(Unit) { detectBookCityTabClick(i, coroutineScope, selectedTab, pagerState) },
                                color = (if (selected) AppColors.ThemeColor08 else AppColors.ThemeColor09),
                                fontSize = (if (selected) 18 else 14).sp,
                                fontWeight = (if (selected) FontWeight.W600 else FontWeight.W400)
                            )
                            // Underline indicator, measured but only shown for the selected tab
                            Spacer(
                                modifier = fillMaxWidthModifier.height(4.dp).background(AppColors.ThemeColor07, CircleShape).layout(VisibilityMeasureLambda(selected))
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                // beyondViewportPageCount = 1 keeps one page on each side of the visible one
                // composed. A snapPositionalThreshold of 0.3 moves to the next page once a drag
                // passes 30% of the page width: on a 360dp page, a 110dp drag moves on and a 100dp
                // drag snaps back.
                HorizontalPager(
                    state = pagerState,
                    modifier = fillMaxWidthModifier,
                    beyondViewportPageCount = 1,
                    verticalAlignment = Alignment.Top,
                    flingBehavior = PagerDefaults.flingBehavior(state = pagerState, snapPositionalThreshold = 0.3f),
                    pageContent = { page -> with(BookCityPagerContent(fragment)) { invoke(page) } }
                )
            }
            // The shared singleton lambda gives AnimatedVisibility the same content instance on
            // every recomposition, and the spinner is centered over the whole screen while the
            // flag is true.
            AnimatedVisibility(visible = isLoadingState.value, modifier = fillMaxSizeModifier, content = BookCityComposableSingletons.loadingIndicatorContent)
        }
    }
}
