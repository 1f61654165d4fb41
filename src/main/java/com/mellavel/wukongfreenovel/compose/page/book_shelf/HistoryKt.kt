/*
 * Shows the bookshelf history screen: a tab row above a horizontal pager of read novels, listened
 * novels and drama history, with an empty-state placeholder laid over the pager when the selected
 * list is empty. Collected novels from composeViewModel are split into read and listening lists.
 * Each pager page change is written into historyTabFlow, and the tab highlight, the manage label
 * and the placeholder all read that flow. Tapping a tab only scrolls the pager, so the flow always
 * follows the pager. collectNovel either opens a collected novel or marks its stored row collected
 * and asks readViewModel to refresh.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import android.content.ContentValues

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.EmptyImageInBox
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.historyTabList
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

import io.legado.app.ReadViewModel
import io.legado.app.data.bean.Novel

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.litepal.LitePal

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun History(composeViewModel: ComposeViewModel, readViewModel: ReadViewModel) {

    // The `as` cast throws ClassCastException if the composition's context is not a
    // FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    val collectedNovels by composeViewModel.collectedNovelsFlow.collectAsState()
    val dramaHistoryState = composeViewModel.dramaHistoryFlow.collectAsState()
    val dramaHistory by dramaHistoryState
    // Both lists are rebuilt whenever collectedNovels changes. Novels with totalChapterNum 0 are
    // left out of both lists. For example, a novel with isListen false and 12 chapters goes only
    // into this list, and one with 0 chapters appears on neither tab.
    val readNovelList = remember(collectedNovels) {
        mutableStateOf(collectedNovels.filter {
            !it.isListen && it.totalChapterNum != 0
        })
    }
    val listeningNovelState = remember(collectedNovels) {
        mutableStateOf(collectedNovels.filter {
            it.isListen && it.totalChapterNum != 0
        })
    }
    // The highlighted tab, the manage label and the empty placeholder all follow historyTabFlow
    // rather than reading pagerState directly.
    val currentTabIndexState = composeViewModel.historyTabFlow.collectAsState()
    // HistoryTabCount implements () -> Int, so it is passed as the page-count lambda, and the
    // pager has historyTabList.size pages.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = HistoryTabCount)
    val scope = rememberCoroutineScope()
    val manageModeState = composeViewModel.novelManageModeFlow.collectAsState()
    // Keyed on currentPage, so every page change is pushed to historyTabFlow. currentPage can
    // flip partway through a swipe, before the scroll settles.
    LaunchedEffect(pagerState.currentPage) {
        val currentPage = pagerState.currentPage
        composeViewModel.historyTabFlow.update { currentPage }
    }
    // Keyed on the tab index and the lists. Index 0 is read novels, 1 is listening and 2 is dramas.
    // Any other index counts as not empty.
    val isCurrentTabEmpty = remember(currentTabIndexState.value, readNovelList.value, listeningNovelState.value, dramaHistory) {
        val isEmpty = when (currentTabIndexState.value) {
            0 -> {
                readNovelList.value.isEmpty()
            }

            1 -> {
                listeningNovelState.value.isEmpty()
            }

            2 -> {
                dramaHistory.isEmpty()
            }

            else -> false
        }
        // A new state object is created each time a key changes, so readers get the new value
        // through recomposition rather than through mutation.
        mutableStateOf(isEmpty)
    }
    // With a 0.2 threshold, a slow release moves to the next page once the drag passes a fifth of
    // the page width. On a 400 dp page, that is 80 dp.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        snapPositionalThreshold = 0.2f
    )
    // Children of the Box stack in order, so the placeholder drawn after the Column sits on top of
    // the pager.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = fillMaxWidthModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // The whole tab row, manage label included, is hidden while novelManageModeFlow is
            // true.
            AnimatedVisibility(
                visible = !manageModeState.value
            ) {
                Row(
                    modifier = fillMaxWidthModifier.padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // Tab index and pager page index are the same number. A tap only starts an
                    // animated scroll. The highlight moves when currentPage changes and the effect
                    // above writes the new page into historyTabFlow.
                    historyTabList.forEachIndexed { index, tabTitle ->
                        Text(
                            text = tabTitle,
                            modifier = Modifier
                                .background(
                                    if (currentTabIndexState.value == index) {
                                        AppColors.ThemeColor07
                                    } else {
                                        Color.White
                                    }, shape = CircleShape
                                )
                                .padding(horizontal = 10.dp, vertical = 5.dp)
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        scope.launch { pagerState.animateScrollToPage(index) }
                                    }
                                },
                            color = AppColors.ThemeColor08,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 12.sp
                        )

                    }
                    // The weighted spacer takes the leftover width, which pushes the manage label
                    // to the row's end.
                    Spacer(Modifier.weight(1f))
                    AnimatedVisibility(visible = !isCurrentTabEmpty.value) {
                        // The label appears only when the current tab has items to manage.
                        HistoryManageLabel(composeViewModel, currentTabIndexState)(this)
                    }

                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = fillMaxSizeModifier,
                verticalAlignment = Alignment.Top,
                flingBehavior = flingBehavior,
                beyondViewportPageCount = 1,
                pageContent = { page: Int ->
                    when (page) {
                        // Pages 0 and 1 share one list layout. NovelShelfListContent receives the
                        // page index along with both list states and the manage-mode state.
                        0, 1 -> {
                            LazyColumn(
                                modifier = fillMaxWidthModifier,
                                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(15.dp),
                                content = {
                                    NovelShelfListContent(
                                        page,
                                        readNovelList,
                                        listeningNovelState,
                                        composeViewModel,
                                        activity,
                                        readViewModel,
                                        manageModeState
                                    )(this)
                                }
                            )
                        }

                        // The drama page gets the State object itself rather than its unwrapped
                        // value.
                        2 -> {
                            LazyColumn(
                                modifier = fillMaxWidthModifier,
                                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(15.dp),
                                content = {
                                    DramaHistoryListContent(
                                        dramaHistoryState,
                                        activity,
                                        composeViewModel
                                    )(this)
                                }
                            )
                        }
                    }
                }
            )
        }
        // Any index other than 0, 1 or 2 shows no placeholder. Each placeholder's action calls
        // setMainTab with its own index. The drama case then also calls setBookCityTab(3), in that
        // order.
        when (currentTabIndexState.value) {
            0 -> {
                if (readNovelList.value.isEmpty()) {
                    EmptyImageInBox("暂无书籍", "找书籍") {
                        composeViewModel.setMainTab(1)
                    }
                }
            }

            1 -> {
                if (listeningNovelState.value.isEmpty()) {
                    EmptyImageInBox("暂无听书", "找听书") {
                        composeViewModel.setMainTab(2)
                    }
                }
            }

            2 -> {
                if (dramaHistory.isEmpty()) {
                    EmptyImageInBox("暂无短剧", "找短剧") {
                        composeViewModel.setMainTab(1)
                        composeViewModel.setBookCityTab(3)
                    }
                }
            }
        }
    }
}

/**
 * When novel.collect is already true, the novel is opened, with novel.isListen passed as the third
 * argument. Otherwise its stored row is marked collected and stamped with the current time, and
 * the novel is not opened.
 */
fun collectNovel(
    novel: Novel,
    composeViewModel: ComposeViewModel,
    activity: FragmentActivity,
    readViewModel: ReadViewModel
) {
    if (novel.collect) {
        composeViewModel.openNovel(activity, novel, novel.isListen)
    } else {
        val valuesToUpdate = ContentValues().apply {
            put("collect", true)
            // The value is wall-clock milliseconds taken at the moment of the call.
            put("durChapterTime", System.currentTimeMillis())
        }
        // Only the stored row with novel.id changes here. The novel object passed in keeps
        // collect as false, and the returned row count is ignored.
        LitePal.update(Novel::class.java, valuesToUpdate, novel.id)
        // LitePal.update runs synchronously, so the row is already written when the refresh flag
        // is raised.
        readViewModel.setNeedUpdate(true)
    }
}
