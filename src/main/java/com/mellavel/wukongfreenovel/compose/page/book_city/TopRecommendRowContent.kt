package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel

import io.legado.app.data.bean.Novel

/**
 * The cover cards of the current topRecommendList value.
 */
fun TopRecommendRowContent(
    topRecommendList: State<List<Novel>>,
    composeViewModel: ComposeViewModel,
    fragmentActivity: FragmentActivity
): LazyListScope.() -> Unit = {
    recommendNovelItems(topRecommendList.value, composeViewModel, fragmentActivity)
}
