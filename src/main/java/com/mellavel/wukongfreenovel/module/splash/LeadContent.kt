/*
 * Builds a full-screen picker for novel types: a heading, a cluster of circular bubbles laid out
 * from novelTypeList, a completion button and a skip link. The class is itself a no-argument
 * composable function, so the hosting activity can pass an instance wherever a composable lambda
 * is expected. One remembered counter, selectedNum, is handed to each bubble's tap handler and is
 * also read by the button, both for its enabled flag and its label. Each bubble's offset is
 * computed once from the screen width and the sizes of the earlier list entries. Every bubble also
 * gets an updater that shares one height state, which sizes the box that holds the cluster.
 */
package com.mellavel.wukongfreenovel.module.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.novelTypeList
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier

/**
 * Keeps the activity so the tap, save and skip handlers built during composition can act on it.
 */
class LeadContent(private val activity: LeadActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val density = LocalDensity.current
        val heightPixels =
            LocalContext.current.resources.displayMetrics.heightPixels
        val widthPixels =
            LocalContext.current.resources.displayMetrics.widthPixels
        // Usable width for the bubbles: the screen width in dp less 40dp, matching the column's
        // 15dp and the inner box's 5dp padding on each side. For example, a 400dp screen leaves
        // 360dp.
        val screenWidth = remember { mutableStateOf((with(density) { widthPixels.toDp() }) - 40.dp) }
        // Only used to place bubbles past index 6, so the full screen height in dp is kept without
        // subtracting any padding.
        val screenHeight =
            remember { mutableStateOf((with(density) { heightPixels.toDp() })) }
        // Count of selected types, shared by every OnTypeClick and by the button. The button stays
        // disabled while it is 0.
        val selectedNum = remember { mutableIntStateOf(0) }
        Box(
            modifier = fillMaxSizeModifier.background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = fillMaxWidthModifier
                    .padding(top = 80.dp)
                    .padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "请选择您平常喜欢的小说类型",
                    color = AppColors.ThemeColor08,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W500
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "最多选择3个",
                    color = AppColors.ThemeColor09,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
                Spacer(modifier = Modifier.height(30.dp))
                Box(
                    modifier = fillMaxWidthModifier.padding(horizontal = 5.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Starts at 0dp and is handed to every MaxHeightUpdater, so the bubble
                    // container's height comes only from those updaters.
                    val modifierHeight = remember { mutableStateOf(0.dp) }
                    // The bubbles are placed with offset, which does not change the measured size,
                    // so this box's height has to be set explicitly from modifierHeight.
                    Box(
                        modifier = fillMaxWidthModifier.height(modifierHeight.value),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // The bubble's offset is remembered per slot, so it is worked out on the
                        // first composition and not recomputed from screenWidth afterwards.
                        novelTypeList.forEachIndexed() { index, novelType ->
                            // Fixed scattered layout for the first seven type bubbles
                            val position = remember {
                                mutableStateOf(
                                    when (index) {
                                        0 -> {
                                            // The first bubble is shifted right by half its own
                                            // diameter, on the top row.
                                            DpOffset(novelType.size / 2, 0.dp)
                                        }

                                        1 -> {
                                            // Right-aligned on the top row, pulled in by half of
                                            // bubble 0's size. With a 360dp width, a 100dp bubble
                                            // and an 80dp bubble 0, x = 360 - 100 - 40 = 220dp.
                                            DpOffset(
                                                screenWidth.value - novelType.size - (novelTypeList[0].size / 2),
                                                0.dp
                                            )
                                        }

                                        2 -> {
                                            // Placed to the right of bubble 0, and below it by the
                                            // average of the first two diameters. With sizes 80dp
                                            // and 100dp, this gives (80, 90).
                                            DpOffset(
                                                novelTypeList[0].size,
                                                (novelTypeList[1].size + novelTypeList[0].size) / 2
                                            )
                                        }

                                        3 -> {
                                            // Near the right edge, 20dp in. Its bottom lines up
                                            // with bubble 2's bottom, because its own size is
                                            // subtracted from bubble 2's bottom edge.
                                            DpOffset(
                                                screenWidth.value - novelType.size - 20.dp,
                                                ((novelTypeList[1].size + novelTypeList[0].size) / 2) + novelTypeList[2].size - novelType.size
                                            )
                                        }

                                        4 -> {
                                            // At the left edge, starting a quarter of its own size
                                            // above bubble 2's bottom edge.
                                            DpOffset(
                                                0.dp,
                                                ((novelTypeList[1].size + novelTypeList[0].size) / 2) + novelTypeList[2].size - novelType.size / 4
                                            )
                                        }

                                        5 -> {
                                            // Placed below bubble 2 and right of bubble 4, 10dp
                                            // past bubble 4's width and one full bubble-4 height
                                            // lower.
                                            DpOffset(
                                                novelTypeList[4].size + 10.dp,
                                                ((novelTypeList[1].size + novelTypeList[0].size) / 2) + novelTypeList[2].size + novelTypeList[4].size
                                            )
                                        }

                                        6 -> {
                                            // Right-aligned, pulled in by a quarter of bubble 0's
                                            // size. It sits a quarter of bubble 4's height below
                                            // bubble 2's bottom.
                                            DpOffset(
                                                (screenWidth.value - novelType.size) - (novelTypeList[0].size / 4),
                                                ((novelTypeList[1].size + novelTypeList[0].size) / 2) + novelTypeList[2].size + (novelTypeList[4].size / 4)
                                            )
                                        }

                                        else -> {
                                            // Any entry after the seventh starts at the far right
                                            // edge and at full screen height, outside the fixed
                                            // pattern.
                                            DpOffset(screenWidth.value, screenHeight.value)
                                        }
                                    }
                                )
                            }
                            // The updater is rebuilt only when the height state, position state or
                            // type object changes. This keeps the LaunchedEffect below from
                            // restarting on every recomposition.
                            val heightUpdater = remember(modifierHeight, position, novelType) {
                                MaxHeightUpdater(modifierHeight, novelType, position)
                            }
                            // The updater runs as the effect's block. It runs again whenever this
                            // bubble's position value changes, so the container height can follow
                            // the bubble.
                            LaunchedEffect(position.value, heightUpdater)
                            Box(
                                modifier = Modifier
                                    .offset(
                                        x = position.value.x,
                                        y = position.value.y
                                    )
                                    .size(novelType.size)
                                    .background(
                                        if (novelType.selected) novelType.bgColor else AppColors.ThemeColor12,
                                        CircleShape
                                    )
                                    .pointerInput(Unit, OnTypeClick(novelType, activity, selectedNum)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = novelType.type,
                                    color = if (novelType.selected) novelType.fontColor else AppColors.ThemeColor09,
                                    fontSize = novelType.fontSize,
                                    fontWeight = novelType.fontWeight
                                )
                            }
                        }
                    }

                }
                Spacer(modifier = Modifier.height(80.dp))
                Button(
                    onClick = LikeTypeSaver(activity),
                    modifier = fillMaxWidthModifier
                        .height(60.dp),
                    enabled = selectedNum.intValue > 0,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.ThemeColor07,
                        disabledContainerColor = Color(0xFFE5E5E5)
                    )
                ) {
                    // The label is given the live count, so it recomposes as selections change.
                    CompleteButtonLabel(selectedNum)
                }
                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    text = "直接跳过", modifier = Modifier.pointerInput(Unit, OnSkipClick(activity)),
                    color = AppColors.ThemeColor08,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400
                )
            }
        }

    }
}
