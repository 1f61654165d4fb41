/*
 * Picks up to nine random novels from the category at index in novelList and lays them out as a
 * horizontally scrollable flow of columns holding at most three items each. remember(index) keeps
 * the same random pick across recompositions and draws a new one only when index changes or the
 * page re-enters composition. Each item row is produced by ListenNovelItemsColumn, which receives
 * the shared width state.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.data.list.novelList

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PagerScope.ListenPagerPage(
    index: Int,
    composeViewModel: ComposeViewModel,
    fragmentActivity: FragmentActivity,
    listenTabItemWidthDp: MutableState<Dp>,
) {
    // index must be a valid position in novelList. shuffled returns a new list, and take(9)
    // returns every item when the category has fewer than nine.
    val novelList = remember(index) {
        mutableStateOf(value = novelList[index].second.shuffled().take(9))
    }
    // With maxItemsInEachColumn = 3, nine novels wrap into three columns of three, and seven into
    // columns of 3, 3 and 1. The horizontal scroll lets the columns run past the page width.
    FlowColumn(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(30.dp),
        maxItemsInEachColumn = 3,
    ) {
        ListenNovelItemsColumn(
            novelList = novelList,
            composeViewModel = composeViewModel,
            fragmentActivity = fragmentActivity,
            listenTabItemWidthDp = listenTabItemWidthDp,
        )
    }
}
