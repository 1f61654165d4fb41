/*
 * Draws one tappable column per entry of mainTabList in a white, full-width row. A tap only sends
 * that entry's index to the activity's composeViewModel.setMainTab. Which icon and colour are
 * shown comes from the tabIndex state passed in, so the highlight changes only when that state
 * changes.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.mainTabList
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

// Bottom tab bar; the selected tab shows its highlighted icon and colour.
@Composable
fun AnimatedVisibilityScope.MainTabBarContent(
    activity: MainActivity,
    tabIndex: State<Int>
) {
    Row(
        modifier = fillMaxWidthModifier
            .background(color = Color.White)
            .padding(horizontal = 0.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // withIndex gives each tab its position in mainTabList; that position is both what
        // setMainTab receives and what tabIndex is compared with, e.g. the third entry sends 2.
        for ((index, item) in mainTabList.withIndex()) {
            Column(
                modifier = Modifier
                    .pointerInput(Unit) {
                        detectTapGestures {
                            activity.composeViewModel.setMainTab(index)
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Reading tabIndex.value here makes the bar recompose whenever the selected index
                // changes.
                Image(
                    painterResource(if (tabIndex.value == index) item.selectedIcon else item.defaultIcon),
                    contentDescription = null
                )
                Text(
                    text = item.title,
                    color = if (tabIndex.value == index) AppColors.ThemeColor08 else Color.Gray
                )
            }
        }
    }
}
