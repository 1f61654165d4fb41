/*
 * Renders the bookshelf. The view model's novel flow is narrowed to collected novels, ordered by
 * latest chapter time, and shown either as a lazy list or as a three-column grid, depending on the
 * list-style flow. A header row with style, import and manage labels hides while manage mode is
 * on. With no collected novels, an empty-state image appears instead. The collected flows drive
 * recomposition, so the layout follows view model state without local copies.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.EmptyImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

@Composable
fun BookShelf(composeViewModel: ComposeViewModel,pickFileLauncher: ActivityResultLauncher<String>){
    // The cast requires the composition to be hosted in a FragmentActivity; any other context
    // throws ClassCastException here.
    val fragmentActivity = LocalContext.current as FragmentActivity
    val collectedNovels by composeViewModel.collectedNovelsFlow.collectAsState()

    // Only collected novels, most recently read first
    val collectNovelList by remember(collectedNovels) {
        // Keyed on collectedNovels, so the filter and sort rerun only when the flow emits a new
        // list, not on every recomposition.
        mutableStateOf(
            collectedNovels
                .filter { it.collect }
                .sortedByDescending { it.durChapterTime }
        )
    }
    // The State object is kept next to the delegated value because a tap handler must read it
    // later, not at composition time.
    val bookshelfListTypeState = composeViewModel.bookshelfListStyleFlow.collectAsState()
    val bookshelfListType by bookshelfListTypeState
    // The item composables receive editingModeState as a State and read the current mode
    // themselves.
    val editingModeState = composeViewModel.novelManageModeFlow.collectAsState()
    val editingMode by editingModeState

    if (collectNovelList.isNotEmpty()){
        LazyColumn(
            modifier = fillMaxWidthModifier,
            contentPadding = PaddingValues(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            item {
                // The header slides out while manage mode is on, and the spacer below is dropped
                // too, so no gap is left.
                AnimatedVisibility(!editingMode) {
                    Row(
                        modifier = fillMaxWidthModifier.padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // The weighted spacer takes all free width, pushing the three labels to
                        // the row's end.
                        Spacer(modifier = Modifier.weight(1f))
                        // pointerInput keyed on Unit never restarts its block, so the handler gets
                        // the State rather than a captured Boolean, which would go stale after the
                        // style flips.
                        Text(
                            modifier = Modifier.pointerInput(
                                key1 = Unit,
                                block = { detectListStyleToggleTap(composeViewModel, bookshelfListTypeState) }
                            ),
                            text = if (bookshelfListType){"列表"}else{"宫格"},
                            fontWeight = FontWeight.W500,
                            fontSize = 12.sp,
                            color = AppColors.ThemeColor08
                        )

                        Text(
                            modifier = Modifier.pointerInput(
                                key1 = Unit,
                                block = { detectPickFileTap(pickFileLauncher) }
                            ),
                            text = "导入",
                            fontWeight = FontWeight.W500,
                            fontSize = 12.sp,
                            color = AppColors.ThemeColor08
                        )

                        Text(
                            modifier = Modifier.pointerInput(
                                key1 = Unit,
                                block = { detectClearSelectionTap(composeViewModel) }
                            ),
                            text = "管理",
                            fontWeight = FontWeight.W500,
                            fontSize = 12.sp,
                            color = AppColors.ThemeColor08
                        )
                    }
                }
                if (!editingMode){
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }

            // true gives one novel per row; false gives the grid.
            if (bookshelfListType){
                // Stored row ids are the item keys: two collected novels may share a title (the
                // same book imported twice), and LazyColumn rejects duplicate keys.
                items(
                    count = collectNovelList.size,
                    key = { index -> collectNovelList[index].id },
                ) { index ->
                    BookShelfNovelItem(
                        items = collectNovelList,
                        composeViewModel = composeViewModel,
                        activity = fragmentActivity,
                        editingMode = editingModeState
                    )(this, index)
                }
            }else{
                // Grid mode: three novels per row
                val chunkedNovels = collectNovelList.chunked(3)
                // Grid rows carry no key, so they are tracked by position; seven novels, for
                // example, chunk into rows of 3, 3 and 1, giving three items.
                items(
                    count = chunkedNovels.size
                ) { index ->
                    BookShelfNovelRow(
                        chunkedNovels,
                        composeViewModel, fragmentActivity, editingModeState
                    )(this, index)
                }
            }
        }
    }else{
        // Shown only when no novel has its collect flag set, even if the flow holds uncollected
        // ones; the action calls setMainTab on the view model.
        EmptyImage("暂无书籍","找书籍"){
            composeViewModel.setMainTab(1)
        }
    }
}
