/*
 * Renders one entry of a ranked novel list as a LazyItemScope extension that the list calls with
 * an item index. Each entry shows a rank marker, a cover with a corner badge, the title, author
 * and status text, a score card built from novel.extra, and a two-line intro. A tap anywhere on
 * the entry calls composeViewModel.openNovel with listen = false. The entry's data comes from
 * items, but novelList's current value decides whether a divider follows, so both must describe
 * the same list for the last-entry check to match. The status line is remembered per novel, so its
 * random word count holds across recompositions but is drawn again when the entry re-enters
 * composition.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.requiredReadingIconList
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.data.bean.Novel
import java.util.Locale
import kotlin.random.Random

/**
 * Holds the values the item content needs, so the lazy list can call invoke for each index without
 * a lambda capturing them.
 */
class RequiredReadingNovelContent(
    private val items: List<Novel>,
    private val composeViewModel: ComposeViewModel,
    private val fragmentActivity: FragmentActivity,
    private val novelList: MutableState<List<Novel>>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val novel = items[index]
        // Keyed on novel, so a different novel in this slot gets a new string. Random.nextInt(10,
        // 500) yields 10..499, so a type "X" drawing 123 gives "X·完结·123万字". The middle segment is
        // a fixed literal that does not depend on the novel.
        val statusText = remember(novel) {
            mutableStateOf(
                novel.type + "·" + "完结·" + Random.nextInt(10, 500) + "万字"
            )
        }
        Column(
            modifier = Modifier.pointerInput(novel) {
                detectTapGestures(
                    onTap = {
                        composeViewModel.openNovel(
                            fragmentActivity = fragmentActivity,
                            novel = novel,
                            listen = false,
                        )
                    },
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The first three ranks take icons from requiredReadingIconList, which therefore
                // needs at least three entries. Later ranks show a 1-based number, so index 3
                // shows "4".
                if (index == 0 || index == 1 || index == 2) {
                    Image(
                        painter = painterResource(requiredReadingIconList[index]),
                        contentDescription = null,
                    )
                } else {
                    Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
                        Text(
                            text = (index + 1).toString(),
                            color = AppColors.ThemeColor09,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600
                        )
                    }
                }
                // 相对于左侧序列号
                Spacer(modifier = Modifier.width(5.dp))
                // The badge Box aligns TopEnd over the 84×112 dp cover. Its rounded topEnd and
                // bottomStart corners fit it into the cover's top-right corner.
                Box(contentAlignment = Alignment.TopStart) {
                    BasicAsyncImage(
                        fragmentActivity = fragmentActivity,
                        coverUrl = novel.cover,
                        // 图片尺寸
                        size = DpSize(84.dp, 112.dp)
                    )
                    Box(
                        modifier = Modifier
                            .size(38.dp, 23.dp)
                            .background(
                                color = AppColors.ThemeColor10,
                                shape = RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp),
                            )
                            .align(Alignment.TopEnd),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "热门",
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.W500
                        )
                    }
                }
                // 相对于图片的间距
                Spacer(modifier = Modifier.width(15.dp))
                // This alignment overrides the outer Row's CenterVertically, so the text block
                // starts at the top edge of the cover instead of being centred against it.
                Column(
                    modifier = Modifier.align(Alignment.Top),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(20.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // weight(1f) gives the text column whatever width is left after the score
                        // card and the 20 dp gap. A long title therefore ellipsizes at two lines
                        // instead of pushing the card out of the row.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = novel.title,
                                color = AppColors.ThemeColor08,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W500,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                            Text(
                                text = novel.author,
                                color = AppColors.ThemeColor09,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400
                            )
                            Text(
                                text = statusText.value,
                                color = AppColors.ThemeColor09,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400
                            )
                        }
                        // IntrinsicSize.Max sizes the box to its tallest child, the background
                        // image, so the centred score column sits over that image.
                        Box(
                            modifier = Modifier.height(IntrinsicSize.Max),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Image(
                                painter = painterResource(R.drawable.icon_book_city_page_required_reading_card_context),
                                contentDescription = null
                            )
                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                verticalArrangement = Arrangement.spacedBy(3.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Formats extra with one decimal in the device locale. For
                                // example, 8.46 shows as "8.5", or "8,5" where the locale uses a
                                // comma decimal separator.
                                Text(
                                    text = String.format(Locale.getDefault(), "%.1f", novel.extra),
                                    color = AppColors.ThemeColor11,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W600
                                )
                                Text(
                                    text = "必读指数",
                                    color = AppColors.ThemeColor11,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.W400
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            // The 32 dp start padding equals the width of the numeric rank box, so the intro block
            // is inset past the rank column.
            Row(
                modifier = Modifier.padding(start = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_book_city_page_required_reading_quoted),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 5.dp)
                )
                Text(
                    text = novel.intro,
                    color = AppColors.ThemeColor09,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            // Reading novelList.value during composition subscribes this entry to list changes.
            // Only the entry at lastIndex omits the divider. An empty novelList has lastIndex -1,
            // so every index gets a divider.
            if (index != novelList.value.lastIndex) {
                Spacer(modifier = Modifier.height(20.dp))
                // A 1 dp full-width line with 20 dp of space above and below separates consecutive
                // entries.
                Spacer(
                    modifier = fillMaxWidthModifier
                        .height(1.dp)
                        .background(AppColors.ThemeColor12),
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
