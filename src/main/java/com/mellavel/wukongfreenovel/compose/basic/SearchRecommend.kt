/*
 * Two composables draw ranked recommendation cards for a search screen: one lists short dramas
 * from the drama SDK, the other lists novels. Both build a 300dp column with a tinted top gradient
 * and a bold header, then add one 80dp row per item with a rank marker, a cover with an optional
 * play badge, and a title above a type tag. The first three ranks show images taken from
 * requiredReadingIconList by index, and later ranks show their 1-based number as text. Tapping a
 * drama row stores the drama in static fields of DramaDetailActivity and then launches it, while
 * tapping a novel row hands the novel to composeViewModel.openNovel.
 */
package com.mellavel.wukongfreenovel.compose.basic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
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
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.data.list.requiredReadingIconList
import com.mellavel.wukongfreenovel.module.drama_detail.DramaDetailActivity
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

import io.legado.app.data.bean.Novel

/**
 * 热播短剧
 */
@Composable
fun SearchDramaRecommend(
    fragmentActivity: FragmentActivity,
    dramaList: List<DJXDrama>
) {
    // The gradient spaces its color stops evenly, so with six stops the tint at 0 reaches white at
    // one fifth of the height and the rest stays white. The background is applied before the
    // padding, so the gradient and rounded shape cover the 15dp padding too.
    Column(
        modifier = Modifier
            .width(300.dp)
            .background(
                brush = Brush.verticalGradient( // 定义垂直渐变
                    colors = listOf(
                        AppColors.ThemeColor07.copy(alpha = 0.2f), // 从 ThemeColor07 的 20% 透明度开始
                        Color.White, // 逐渐过渡到白色
                        Color.White,
                        Color.White,
                        Color.White,
                        Color.White
                    )
                ),
                shape = RoundedCornerShape(16.dp) // 可选：设置圆角形状
            )
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "热播短剧",
            color = AppColors.ThemeColor08,
            fontSize = 16.sp,
            fontWeight = FontWeight.W600
        )
        // The list is not trimmed or scrolled here, so each drama adds an 80dp row plus a 20dp gap
        // to the card's height.
        dramaList.forEachIndexed { index, drama ->
            Row(
                modifier = Modifier.height(80.dp).pointerInput(drama){
                    // pointerInput is keyed on the drama, so the tap detector restarts when a
                    // different drama lands at this position and the handler never refers to an
                    // earlier item. pendingDrama and enterFrom are set before launch is called, so
                    // both values are already stored when the launch runs.
                    detectTapGestures(
                        onTap = {
                            DramaDetailActivity.pendingDrama = drama
                            DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                            DramaDetailActivity.DramaDetailNavigator.launch(fragmentActivity)
                        }
                    )
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // Indexes 0, 1 and 2 read the same positions of requiredReadingIconList, so that
                // list needs at least three entries. Any later index falls to the else branch, so
                // index 5 shows "6".
                if (index == 0 || index == 1 || index == 2) {
                    Image(
                        painter = painterResource(id = requiredReadingIconList[index]),
                        contentDescription = null,
                    )
                } else {
                    // The number is centered in a fixed 32dp box, so every numbered rank takes the
                    // same width.
                    Box(
                        modifier = Modifier.size(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = (index + 1).toString(),
                            color = AppColors.ThemeColor09,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600
                        )
                    }
                }
                // The Box stacks its children in order. The cover sits at the top start, and the
                // badge drawn after it overlaps the cover's bottom end with a 5dp inset.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 60x80dp cover matches the 80dp row height, so the cover fills the row
                    // vertically.
                    BasicAsyncImage(
                        fragmentActivity = fragmentActivity,
                        coverUrl = drama.coverImage,
                        size = DpSize(60.dp, 80.dp)
                    )
                    // The play badge is drawn on every drama cover here, while SearchRecommend
                    // draws it only for section 1.
                    Image(
                        painter = painterResource(id = R.drawable.douyin_list_dram_play),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 5.dp, bottom = 5.dp)
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Long titles are cut to one line with an ellipsis, so the row keeps its fixed
                    // 80dp height.
                    Text(
                        text = drama.title,
                        color = AppColors.ThemeColor08,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The background comes before the padding, so the rounded ThemeColor12 fill
                    // also covers the 8dp by 2dp padding. A line height equal to the 11sp font
                    // size keeps the tag tight.
                    Text(
                        text = drama.type,
                        modifier = Modifier
                            .background(AppColors.ThemeColor12, RoundedCornerShape(4.dp))
                            .padding(
                                horizontal = 8.dp,
                                vertical = 2.dp
                            ),
                        color = AppColors.ThemeColor09,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 11.sp
                    )
                }
            }
        }
    }
}

/**
 * Ranked card of novels whose header and play badge depend on section. Tapping a row opens it
 * through composeViewModel.
 */
@Composable
fun SearchRecommend(
    fragmentActivity: FragmentActivity,
    composeViewModel: ComposeViewModel,
    section: Int,
    novelList: List<Novel>
) {
    // This is the same card layout as the drama card but with five color stops, so the tint turns
    // white at one quarter of the height instead of one fifth.
    Column(
        modifier = Modifier
            .width(300.dp)
            .background(
                brush = Brush.verticalGradient( // 定义垂直渐变
                    colors = listOf(
                        AppColors.ThemeColor07.copy(alpha = 0.2f), // 从 ThemeColor07 的 20% 透明度开始
                        Color.White, // 逐渐过渡到白色
                        Color.White,
                        Color.White,
                        Color.White
                    )
                ),
                shape = RoundedCornerShape(16.dp) // 可选：设置圆角形状
            )
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // section picks the header: 0 for books, 1 for audio, 2 for short dramas. Any other
        // value gives an empty title, but the list below is still drawn.
        val title = when (section) {
            // Each branch only picks a header string. The row layout below is the same for every
            // section.
            0 -> {
                "热搜书籍"
            }
            1 -> {
                "有声热播"
            }
            2 -> {
                "热播短剧"
            }
            else -> {
                ""
            }
        }

        // With an empty title this Text is still placed, so the 20dp gap before the first row
        // remains.
        Text(
            text = title,
            color = AppColors.ThemeColor08,
            fontSize = 16.sp,
            fontWeight = FontWeight.W600
        )
        // Each novel becomes an 80dp row. pointerInput is keyed on the novel, so a recomposed list
        // with a different novel at this index restarts the detector.
        novelList.forEachIndexed { index, novel ->
            Row(
                modifier = Modifier.height(80.dp).pointerInput(novel){
                    // listen is true only when section is 1, which matches the audio header.
                    // Sections 0 and 2 and any other value open the novel with listen set to
                    // false.
                    detectTapGestures(
                        onTap = {
                            composeViewModel.openNovel(fragmentActivity,novel, listen = section == 1)
                        }
                    )
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // This uses the same rank marker rule as the drama card: index 0 to 2 pick an icon
                // from requiredReadingIconList, and later indexes show index plus one.
                if (index == 0 || index == 1 || index == 2) {
                    Image(
                        painter = painterResource(id = requiredReadingIconList[index]),
                        contentDescription = null,
                    )
                } else {
                    Box(
                        modifier = Modifier.size(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = (index + 1).toString(),
                            color = AppColors.ThemeColor09,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600
                        )
                    }
                }
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // novel.cover is passed unchanged. Loading and any fallback for a missing
                    // cover happen inside BasicAsyncImage.
                    BasicAsyncImage(
                        fragmentActivity = fragmentActivity,
                        coverUrl = novel.cover,
                        size = DpSize(60.dp, 80.dp)
                    )
                    // The play badge is drawn over the cover only when section is 1.
                    if (section == 1) {
                        Image(
                            painter = painterResource(id = R.drawable.douyin_list_dram_play),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 5.dp, bottom = 5.dp)
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is limited to one line with an ellipsis so the row keeps its 80dp
                    // height.
                    Text(
                        text = novel.title,
                        color = AppColors.ThemeColor08,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // novel.type is shown as a small rounded tag styled the same way as the drama
                    // type tag.
                    Text(
                        text = novel.type,
                        modifier = Modifier
                            .background(AppColors.ThemeColor12, RoundedCornerShape(4.dp))
                            .padding(
                                horizontal = 8.dp,
                                vertical = 2.dp
                            ),
                        color = AppColors.ThemeColor09,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 11.sp
                    )
                }
            }
        }
    }
}
