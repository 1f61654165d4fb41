/*
 * Builds the top of the recommendation list: a horizontal row of top-recommended novels, then a
 * title line whose right side holds the 换一换 refresh control bound to the view model. It runs
 * inside a lazy list item, so it emits its children straight into that item's scope, with fixed
 * spacers between them.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxWidthModifier
import io.legado.app.data.bean.Novel

@Composable
fun LazyItemScope.RecommendHeaderItem(
    topRecommendList: State<List<Novel>>,
    activity: FragmentActivity, composeViewModel: ComposeViewModel) {
    // TopRecommendRowContent returns a function over the LazyRow scope, and invoking it with this
    // adds those items here with 15dp gaps between them.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
        TopRecommendRowContent(topRecommendList, composeViewModel, activity).invoke(this)
    }
    Spacer(modifier = Modifier.height(30.dp))
    // 精彩推荐
    Box(modifier = fillMaxWidthModifier) {
        Text(
            text = "精彩推荐", Modifier.align(Alignment.CenterStart),
            color = AppColors.ThemeColor08,
            fontSize = 18.sp,
            fontWeight = FontWeight.W600
        )
        // This row aligns to the end of the same full-width Box as the title, so both sit on one
        // line, and recommendRefreshTap with the shared view model makes the icon and label one
        // tap target.
        Row(modifier = Modifier
            .align(Alignment.CenterEnd)
            .recommendRefreshTap(composeViewModel),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
            Image(
                painter = painterResource(id = R.drawable.ic_swap_24dp), contentDescription = null
            )
            Text(
                text = "换一换", color = AppColors.ThemeColor09, fontSize = 12.sp,
                fontWeight = FontWeight.W400
            )
        }
    }
    Spacer(modifier = Modifier.height(15.dp))
}
