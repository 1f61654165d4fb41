/*
 * Provides two composable lambdas with an AnimatedVisibilityScope receiver, so callers can pass
 * them as content of an animated visibility block. One is a centered spinner shown while loading,
 * and the other is an illustration with a no-results caption. Both are stateless values built once
 * on a shared object.
 */
package com.mellavel.wukongfreenovel.module.book_search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellavel.wukongfreenovel.R
import com.mellavel.wukongfreenovel.compose.ui.theme.AppColors
import com.mellavel.wukongfreenovel.expansion.fillMaxSizeModifier

/**
 * 书籍搜索模块的 Compose 可组合组件集合（加载态、空结果态）。
 */
object BookSearchComposables {

    /** 居中展示的加载指示器。 */
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = fillMaxSizeModifier, contentAlignment = Alignment.Center) {
            // The Box fills the space through the shared fillMaxSizeModifier and centers its
            // child, so the spinner sits in the middle of whatever area hosts it.
            CircularProgressIndicator(
                color = AppColors.ThemeColor07
            )
        }
    }

    /** 无搜索结果时展示的空状态。 */
    val emptyResultText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 搜索空状态插图
            Image(
                painter = painterResource(id = R.drawable.ic_search_empty),
                contentDescription = null
            )
            // The caption sits 15 dp below the image because of spacedBy. The column has no size
            // modifier, so the caller decides where it is placed.
            Text(
                text = "暂无搜索结果",
                color = AppColors.ThemeColor09,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400
            )
        }
    }
}
