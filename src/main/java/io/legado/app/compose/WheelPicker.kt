/*
 * Two composables draw a five-row scroll wheel, one for plain strings and one for voices shown by
 * `displayName`, and report the chosen index once scrolling stops. Each pads its list with blank
 * rows at both ends, so the row `halfVisible` below the first visible one acts as the center. That
 * center row is drawn larger, bolder and fully opaque, and rows further away shrink and fade. A
 * snapping fling keeps rows aligned, and an effect keyed on the scrolling flag maps the center row
 * back to an index in `items`.
 */
package io.legado.app.compose

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.service.TTSReadAloudService
import kotlin.math.abs

@Composable
fun WheelPicker(
    items: List<String>,
    selectedIndex: Int,
    onSelectedChange: (Int) -> Unit
) {
    // Only sets the box height through `totalHeight`; each row's own height comes from its text
    // size plus `padding`.
    val itemHeight = 30.dp
    val visibleCount = 5
    // With five visible rows this is 2, both the padding count at each end and the center row's
    // offset from the first visible row.
    val halfVisible = visibleCount / 2

    // Always visibleCount rows high, also with fewer items, so the center row is first visible
    // plus halfVisible.
    val totalHeight = itemHeight * visibleCount
    val padding = 8.dp

    // Blank entries above and below let the first and last items reach the center row
    val paddedItems = List(halfVisible) { "" } + items + List(halfVisible) { "" }

    // `selectedIndex` becomes the first visible row, and with two padding rows in front it lands
    // in the center: selectedIndex 3 shows padded rows 3..7 with item 3 at padded row 5.
    val state = rememberLazyListState(selectedIndex)
    // Snapping settles the list on a row boundary, so `firstVisibleItemIndex` points at a whole
    // row when scrolling ends.
    val snapFlingBehavior = rememberSnapFlingBehavior(state)

    Box(
        modifier = Modifier
            .height(totalHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        LazyColumn(
            state = state,
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = snapFlingBehavior
        ) {
            items(paddedItems.size) { index ->
                val offsetFromCenter by remember {
                    // This is recomputed only when `firstVisibleItemIndex` changes, not on every
                    // pixel of scroll: index 5 with first visible 3 gives |5-3-2| = 0, the center.
                    derivedStateOf { abs(index - state.firstVisibleItemIndex - halfVisible) }
                }

                // Offset 0, 1 and 2 give scales 1.0, 0.9 and 0.8.
                val scale = 1f - (offsetFromCenter * 0.1f)
                // Rows beyond the visible five become fully transparent.
                val alpha = when (offsetFromCenter) {
                    0 -> 1f
                    1 -> 0.2f
                    2 -> 0.1f
                    else -> 0f
                }

                Text(
                    text = paddedItems[index],
                    fontWeight = if (offsetFromCenter == 0) FontWeight.W500 else FontWeight.W400,
                    fontSize = if (offsetFromCenter == 0) 20.sp else 18.sp,
                    color = if (offsetFromCenter == 0) primaryColor else blackTextColor,
                    modifier = Modifier
                        .padding(padding)
                        .graphicsLayer {
                            this.scaleX = scale
                            this.scaleY = scale
                            this.alpha = alpha
                        }
                )
            }
        }
    }

    // The effect restarts each time the flag changes, so it reports once per scroll, after motion
    // has stopped.
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.isScrollInProgress) {
            val centerIndex = state.firstVisibleItemIndex + halfVisible
            // Padding rows fall outside this range and are never reported: with 4 items, padded
            // rows 2..5 map to indices 0..3.
            if (centerIndex in halfVisible until halfVisible + items.size) {
                onSelectedChange(centerIndex - halfVisible)
            }
        }
    }
}

/**
 * Same wheel as `WheelPicker`, but it pads with nulls, draws each voice by its `displayName` and
 * reports the index into `items`.
 */
@Composable
fun WheelPickerVoice(
    items: List<TTSReadAloudService.VoiceWithCustomName>,
    selectedIndex: Int,
    onSelectedChange: (Int) -> Unit
) {
    val itemHeight = 30.dp
    val visibleCount = 5
    val halfVisible = visibleCount / 2

    val totalHeight = itemHeight * visibleCount
    val padding = 8.dp
    // Null entries pad the list here, and the `Text` below draws them as empty strings.
    val paddedItems = List(halfVisible) { null } + items + List(halfVisible) { null }

    val state = rememberLazyListState(selectedIndex)
    val snapFlingBehavior = rememberSnapFlingBehavior(state)

    Box(
        modifier = Modifier
            .height(totalHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            state = state,
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = snapFlingBehavior
        ) {
            items(paddedItems.size) { index ->
                val voice = paddedItems[index]
                val offsetFromCenter by remember {
                    derivedStateOf { abs(index - state.firstVisibleItemIndex - halfVisible) }
                }

                // The scale and alpha steps match those in `WheelPicker` for the same offsets.
                val scale = 1f - (offsetFromCenter * 0.1f)
                val alpha = when (offsetFromCenter) {
                    0 -> 1f
                    1 -> 0.2f
                    2 -> 0.1f
                    else -> 0f
                }

                Text(
                    text = voice?.displayName ?: "",
                    fontWeight = if (offsetFromCenter == 0) FontWeight.W500 else FontWeight.W400,
                    fontSize = if (offsetFromCenter == 0) 20.sp else 18.sp,
                    color = if (offsetFromCenter == 0) primaryColor else blackTextColor,
                    modifier = Modifier
                        .padding(padding)
                        .graphicsLayer {
                            this.scaleX = scale
                            this.scaleY = scale
                            this.alpha = alpha
                        }
                )
            }
        }
    }

    // Reports the center voice once scrolling stops, skipping the null padding rows just as
    // `WheelPicker` skips its blank ones.
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.isScrollInProgress) {
            val centerIndex = state.firstVisibleItemIndex + halfVisible
            if (centerIndex in halfVisible until halfVisible + items.size) {
                onSelectedChange(centerIndex - halfVisible)
            }
        }
    }
}
