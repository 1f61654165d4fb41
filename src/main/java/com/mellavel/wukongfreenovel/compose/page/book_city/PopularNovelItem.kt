/*
 * Lays out one row of a lazy list. The element at index is a list of novels, and each novel
 * becomes a fixed-width column with its cover, title, intro and category tag. Columns sit side by
 * side with 15dp gaps, so a row of n novels needs n × 166 + (n − 1) × 15 dp, for example 347dp for
 * two. An empty inner list yields an empty row.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.basic.BasicAsyncImage
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.data.bean.Novel

/**
 * 热门列表中的一行书籍：横向排列每本书的封面、标题、简介和分类，点击时打开小说
 */
class PopularNovelItem(
    private val items: List<List<Novel>>,
    private val composeViewModel: ComposeViewModel,
    private val fragmentActivity: FragmentActivity,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index past the end of items throws, so the lazy list must be built with the same item
        // count as items.
        val novels = items[index]
        Row(
            modifier = fillMaxWidthModifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            for (novel in novels) {
                // The pointerInput key is the novel, so the tap detector restarts with the new
                // novel when this column is reused for a different one.
                Column(
                    modifier = Modifier
                        .width(166.dp)
                        .pointerInput(novel) {
                            // This repeats the tap handling in PopularOpenNovelGesture. A tap
                            // anywhere in the column, cover or text, opens the novel for reading.
                            detectTapGestures(
                                onTap = {
                                    composeViewModel.openNovel(fragmentActivity, novel, listen = false)
                                },
                            )
                        },
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The cover gets a fixed 166 × 222 dp size, matching the column width.
                    BasicAsyncImage(fragmentActivity, novel.cover, DpSize(166.dp, 222.dp))
                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title is cut to one line with an ellipsis, so a long title never
                        // pushes the text below it down.
                        Text(
                            text = novel.title,
                            color = AppColors.ThemeColor08,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // minLines and maxLines are both 2, so every intro takes exactly two
                        // lines. Short intros are padded and long ones end in an ellipsis, which
                        // keeps the category tags level across the row.
                        Text(
                            text = novel.intro,
                            color = AppColors.ThemeColor09,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            minLines = 2,
                        )
                        // The tag is a rounded chip. background comes before padding, so the
                        // colour fills the padded area around the text, and lineHeight equals
                        // fontSize to keep the chip tight.
                        Text(
                            modifier = Modifier
                                .background(
                                    color = AppColors.ThemeColor12,
                                    shape = RoundedCornerShape(4.dp),
                                )
                                .padding(
                                    horizontal = 6.dp,
                                    vertical = 2.dp,
                                ),
                            text = novel.type,
                            color = AppColors.ThemeColor09,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 11.sp,
                        )
                    }
                }
            }
        }
    }
}
