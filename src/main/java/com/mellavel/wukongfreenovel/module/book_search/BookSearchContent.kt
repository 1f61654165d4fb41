/*
 * Builds the book search screen as a Compose UI inside a fragment. It reads a loading flag and
 * drama categories from the fragment's view model, and it filters the global novel list and the
 * flattened dramas by the typed text. While the text is empty it shows search history and random
 * recommendations. Once text is typed it shows tabbed results. The search text, history list and
 * tab index are shared MutableState objects handed to helper actions, and submitting stores a
 * SearchHistory row through LitePal and reloads the list. A hasSearched flag, set while the book
 * results are rebuilt, restarts an effect that runs SearchFinishAdCoroutine.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import com.mellavel.wukongfreenovel.data.litepal.SearchHistory
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import com.mellavel.wukongfreenovel.compose.basic.SearchTextFieldEmptyAction
import com.mellavel.wukongfreenovel.compose.basic.SearchTextFieldKeyboardAction
import com.mellavel.wukongfreenovel.compose.basic.searchTextFieldTapHandler
import com.mellavel.wukongfreenovel.module.book_search.BookSearchComposables.emptyResultText
import com.mellavel.wukongfreenovel.module.book_search.BookSearchComposables.loadingIndicator
import com.bytedance.sdk.djx.model.DJXDrama
import io.legado.app.data.bean.Novel
import org.litepal.LitePal

/**
 * Wraps the search screen around its fragment, which supplies the view model and is passed on to
 * the back, history and result helpers. The operator invoke lets an instance be called like a
 * composable function.
 */
internal class BookSearchContent(private val fragment: BookSearchFragment) {
    @Composable
    operator fun invoke() {
        val viewModel: ComposeViewModel = fragment.composeViewModel

        val isLoading by viewModel.loadingFlagFlow.collectAsState()
        // The cast throws if the composition's context is not a FragmentActivity, so this content
        // must be hosted by one.
        val activity = LocalContext.current as FragmentActivity

        // 搜索文本状态
        val searchText = remember { mutableStateOf("") }
        // Can be null when no software keyboard controller is available; submitSearch only hides
        // the keyboard through a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current


        // Each map entry links a category name to its dramas; every new emission rebuilds
        // totalDramas below.
        val dramaCategories by viewModel.dramaCategoriesFlow.collectAsState()


        // Keyed on the categories map, so the flattened drama list is rebuilt each time
        // dramaCategoriesFlow emits a new value. 全部 repeats the others, so it is left out.
        val totalDramas = remember(dramaCategories) {
            val list = mutableListOf<DJXDrama>()
            dramaCategories.filterKeys { it != "全部" }.forEach { item ->
                list.addAll(item.value)
            }
            // Dramas listed under several kept categories are added once per category, with no
            // deduplication.
            mutableStateOf(list)
        }



        // 当前选中的标签页索引
        val selectedTabIndex = remember { mutableIntStateOf(0) }

        // 创建 PagerState
        val pagerState = rememberPagerState(pageCount = {
            SearchTabCountProvider()
        })
        // The scope is tied to this composition and is passed to the tab content for pager work.
        val coroutineScope = rememberCoroutineScope()

        // 是否已输入过搜索内容
        val hasSearched = remember { mutableStateOf(false) }
        // 当前显示的页面索引
        val page = pagerState.currentPage

        // 同步页面滑动和标签选中
        LaunchedEffect(page) {
            // The key is the current page, so the sync restarts on every page change and brings
            // selectedTabIndex in line with the pager.
            SearchTabIndexSync(pagerState, selectedTabIndex)()
        }

        // 过滤结果

        val filteredDramas = remember(searchText.value, totalDramas) {
            // The list is recomputed when the text changes or when totalDramas is rebuilt into a
            // new state object.
            val list = mutableListOf<DJXDrama>()
            for (item in totalDramas.value) {
                // The match is a case-sensitive substring test. Empty text matches every drama,
                // since contains("") is true.
                if (item.title.contains(searchText.value) || item.type.contains(searchText.value)) {
                    list.add(item)
                }
            }
            mutableStateOf<List<DJXDrama>>(list)
        }


        // The effect runs once with false on first composition, then again each time hasSearched
        // changes value.
        LaunchedEffect(hasSearched.value) {
            SearchFinishAdCoroutine(
                fragment,
                hasSearched
            )()
        }


        // Only the text is a key, so allNovelList is read again just when the text changes.
        val totalBooks = remember(searchText.value) {
            val list = mutableListOf<Novel>()
            // One result per title: the result list is keyed by title.
            for (item in allNovelList.distinctBy { it.title }) {
                if (searchText.value.isNotEmpty()) {
                    // This assignment is a side effect inside remember. It only runs when there is
                    // at least one novel and the text is non-empty, and it is what restarts the
                    // effect keyed on hasSearched.value.
                    hasSearched.value = true
                }
                // A novel matches if the text appears in its title, type, author or intro; for
                // example, an author match alone is enough.
                if (item.title.contains(searchText.value) || item.type.contains(searchText.value) || item.author.contains(
                        searchText.value
                    ) || item.intro.contains(searchText.value)
                ) {
                    list.add(item)
                }
            }
            // The list is reshuffled each time it is rebuilt, so the result order changes on every
            // edit. Empty text yields every distinct title in shuffled order.
            mutableStateOf(list.shuffled())
        }
        // Same filter and shuffle as totalBooks, but it never touches hasSearched. It also has its
        // own shuffle, so its order differs from totalBooks.
        val totalBooksNoFlag = remember(searchText.value) {
            val list = mutableListOf<Novel>()
            for (item in allNovelList.distinctBy { it.title }) {
                if (item.title.contains(searchText.value) || item.type.contains(searchText.value) || item.author.contains(
                        searchText.value
                    ) || item.intro.contains(searchText.value)
                ) {
                    list.add(item)
                }
            }
            mutableStateOf(list.shuffled())
        }


        // The history is loaded once when this content enters composition, in the reverse of the
        // order findAll returns. After that it changes only through submitSearch.
        val searchHistoryList = remember {
            val list = LitePal.findAll(SearchHistory::class.java)
            mutableStateOf(list.toList().reversed())
        }

        // 随机推荐数据
        val recommendBooks = remember { mutableStateOf(allNovelList.shuffled().take(10)) }
        val recommendReads = remember { mutableStateOf(allNovelList.shuffled().take(10)) }
        // Draws from totalDramas as it stands on first composition. With no key, it is not redrawn
        // when dramaCategoriesFlow emits later.
        val randomDramas = remember { mutableStateOf(totalDramas.value.shuffled().take(10)) }

        // Tabs 0 and 1 both check the book results, tab 2 checks the dramas, and any other index
        // always shows the empty message. Example: on tab 2, with text that no drama title or type
        // contains, the value is true.
        val showEmptyResult = remember(
            selectedTabIndex.intValue, totalBooks.value, filteredDramas.value
        ) {
            mutableStateOf(
                when (selectedTabIndex.intValue) {
                    0, 1 -> totalBooks.value.isEmpty()
                    2 -> filteredDramas.value.isEmpty()
                    else -> true
                }
            )
        }

        // 主容器
        Box(
            modifier = fillMaxSizeModifier.background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // The 50 dp top padding keeps the toolbar row below the top edge of the screen.
            Column(
                modifier = fillMaxSizeModifier.padding(top = 50.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = fillMaxWidthModifier.padding(start = 10.dp, end = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.right_back),
                        contentDescription = null,
                        modifier = Modifier
                            .size(35.dp)
                            .pointerInput(Unit) {
                                // The Unit key keeps the tap detector running across
                                // recompositions instead of restarting it.
                                detectToolbarBackTap(
                                    fragment
                                )
                            },
                        contentScale = ContentScale.Inside
                    )

                    Spacer(Modifier.width(10.dp))

                    // 搜索输入框
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Wraps the same keyboard, text and history states that the search button
                        // passes to its tap detector.
                        val submitSearch = SearchSubmitAction(
                            keyboardController,
                            searchText,
                            searchHistoryList

                        )


                        // onSearch receives searchText.value as read in this composition, while
                        // the decoration box gets both the value and the state itself.
                        BasicTextField(
                            value = searchText.value,
                            onValueChange = SearchTextChangeListener(
                                searchText

                            ),
                            modifier = fillMaxWidthModifier
                                .height(40.dp)
                                .pointerInput(Unit) {
                                    // Calls the returned handler with this pointer scope as its
                                    // receiver.
                                    searchTextFieldTapHandler(SearchTextFieldEmptyAction)(this)
                                },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(
                                onSearch = SearchTextFieldKeyboardAction(
                                    searchText.value,
                                    submitSearch,
                                    keyboardController
                                )
                            ),
                            decorationBox = { SearchTextFieldDecorator(
                                searchText.value,
                                searchValueState = searchText,
                                it
                            ) }
                        )
                    }

                    Spacer(Modifier.width(15.dp))

                    // 搜索按钮
                    Text(
                        text = "搜索",
                        modifier = Modifier.pointerInput(Unit) {
                            // Because of the Unit key, the detector keeps its first-composition
                            // arguments. It still sees the current text, because searchText and
                            // searchHistoryList are the same state objects and are read through
                            // .value.
                            detectSubmitSearchTap(keyboardController, searchText, searchHistoryList)
                        },
                        color = AppColors.ThemeColor08,
                        fontSize = 14.sp
                    )
                }

                // 搜索历史和推荐卡片 - 搜索未激活时显示
                AnimatedVisibility(
                    visible = searchText.value.isEmpty(),
                    modifier = fillMaxSizeModifier.padding(horizontal = 15.dp)
                ) {
                    // Shown only while the text is empty; the recommendation lists passed in keep
                    // the order drawn on first composition.
                    SearchHistoryPanelContent(
                        searchHistoryList, searchText, keyboardController, activity, fragment,
                        recommendBooks, recommendReads, randomDramas
                    )
                }

                // 搜索结果内容 - 搜索激活时显示
                AnimatedVisibility(
                    visible = searchText.value.isNotEmpty(),
                    modifier = fillMaxSizeModifier.padding(horizontal = 15.dp)
                ) {
                    // Shown only while the text is non-empty. Both book lists go in, so tabs can
                    // use either order, and the result is invoked with the AnimatedVisibility
                    // scope as receiver.
                    SearchTabsContent(
                        pagerState, coroutineScope, selectedTabIndex,
                        totalBooks, totalBooksNoFlag, fragment, activity, searchText,
                        filteredDramas
                    )(this)
                }
            }

            // 加载指示器
            AnimatedVisibility(
                visible = isLoading,
                modifier = fillMaxSizeModifier
            ) {
                // Declared after the column inside the Box, so the indicator draws over the whole
                // screen while loading.
                loadingIndicator()
            }

            // 空状态提示
            AnimatedVisibility(
                visible = showEmptyResult.value,
                modifier = Modifier.align(Alignment.Center)
            ) {
                // Centered over the other content. With empty text it appears only if allNovelList
                // is empty and tab 0 or 1 is selected, or if another tab index is selected.
                emptyResultText()
            }
        }
    }

    companion object {
         /**
          * Does nothing for empty text. Otherwise it hides the keyboard and saves a new row
          * stamped with the current time, so searching the same text twice stores two rows. It
          * then reloads every row in reversed order to refresh the history panel.
          */
         fun submitSearch(
            keyboardController: SoftwareKeyboardController?,
            searchText: MutableState<String>,
            searchHistoryState: MutableState<List<SearchHistory>>
        ) {
            if (searchText.value.isNotEmpty()) {
                keyboardController?.hide()
                val currentDate = System.currentTimeMillis()
                val searchHistory = SearchHistory(searchText.value, currentDate)
                searchHistory.save()

                val list = LitePal.findAll(SearchHistory::class.java)
                searchHistoryState.value = list.toList().reversed()
            }
        }
        /**
         * Highlights only the first occurrence of the text. For example, title 西游记后传 with text 游记
         * splits into 西 and 后传, giving 西, then 游记 in ThemeColor16, then 后传.
         */
        fun highlightMatch(
            searchText: MutableState<String>,
            title: String
        ): AnnotatedString {
            return buildAnnotatedString {
                // Split at the first match only, so the text after it stays whole.
                val parts = title.split(searchText.value, limit = 2)
                append(parts[0])
                // With no match, split returns just the whole title, so only parts[0] is appended
                // and nothing is colored.
                if (parts.size > 1) {
                    withStyle(style = SpanStyle(AppColors.ThemeColor16)) {
                        append(searchText.value)
                    }
                }
                // getOrElse supplies an empty string when there was no match, so the title is not
                // appended twice.
                append(parts.getOrElse(1) { "" })
            }
        }

    }
}
