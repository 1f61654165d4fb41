/*
 * Shows the favourite dramas as a lazy list in rows of three, under a header with the total count
 * and a manage action, or an empty-state image with a browse action when there are none. The
 * favourites list and the manage-mode flag are collected from the view model as Compose state, so
 * any change recomposes the list. While the composable is on screen, a ResumeRefreshObserver built
 * from the same view model stays registered on the current lifecycle. Each row is drawn by
 * FavorDramaItemContent, which gets the manage-mode State object rather than its current value.
 */
package com.mellavel.wukongfreenovel.compose.page.book_shelf

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.EmptyImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

@Composable
fun FavorDrama(composeViewModel: ComposeViewModel) {
    // This needs a host context that is a FragmentActivity itself, because the unchecked cast
    // throws for any other context.
    val fragmentActivity: FragmentActivity = LocalContext.current as FragmentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    val dramaFavorList by composeViewModel.favoriteDramasFlow.collectAsState()
    // The State object is kept so it can be passed to FavorDramaItemContent, while the delegate
    // below reads its value for the header.
    val dramaEditingModeState = composeViewModel.dramaManageModeFlow.collectAsState()
    val dramaEditingMode by dramaEditingModeState
    // Keyed on the lifecycle owner: if the owner changes, the observer is removed from the old
    // lifecycle and a new one is added to the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val lifecycle: Lifecycle = lifecycleOwner.lifecycle
        val callback = ResumeRefreshObserver(composeViewModel)
        lifecycle.addObserver(callback)
        // The same callback instance is removed, so the lifecycle holds no observer once this
        // composable leaves.
        onDispose {
            lifecycle.removeObserver(callback)
        }
    }
    if (dramaFavorList.isNotEmpty()){
        LazyColumn(
            modifier = fillMaxWidthModifier,
            contentPadding = PaddingValues(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            item {
                // The count and manage header slides out while manage mode is on and returns when
                // it ends.
                AnimatedVisibility(!dramaEditingMode) {
                    Row(
                        modifier = fillMaxWidthModifier
                            .padding(
                                horizontal = 10.dp
                            ),
                        horizontalArrangement = Arrangement.spacedBy(20.dp), // item之间间距20dp
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This counts single dramas, not rows, so seven favourites show 7 here
                        // even though they fill three rows.
                        Text(
                            text = "共 ${dramaFavorList.size} 部",
                            color = Color(0xFF808080),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W500
                        )
                        // The weighted spacer takes the free width and pushes the manage text to
                        // the row's end.
                        Spacer(modifier = Modifier.weight(1f))
                        // Keying pointerInput on Unit installs the gesture handler once, so
                        // recomposition does not restart it.
                        Text(
                            modifier = Modifier.pointerInput(Unit, FavorDramaToolTextGesture(composeViewModel)),
                            text = "管理",
                            color = AppColors.ThemeColor08,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W500
                        )
                    }
                }
            }
            // three dramas per row
            val dramaRows = dramaFavorList.chunked(3)
            // Seven favourites chunk into rows of 3, 3 and 1, so three items are built. The
            // returned function is invoked with the item scope and the index, and the full row
            // list is passed in.
            items(dramaRows.size) { index ->
                FavorDramaItemContent(
                    fragmentActivity = fragmentActivity,
                    composeViewModel = composeViewModel,
                    items = dramaRows,
                    dramaEditingMode = dramaEditingModeState
                )(this, index)
            }
        }
    }else{
        // The action runs setMainTab before setBookCityTab.
        EmptyImage("暂无短剧", "找短剧") {
            composeViewModel.setMainTab(1)
            composeViewModel.setBookCityTab(3)
        }
    }
}
