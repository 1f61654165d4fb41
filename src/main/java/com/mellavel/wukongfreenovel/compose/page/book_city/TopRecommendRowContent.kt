package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.mellavel.wukongfreenovel.compose.ComposeViewModel

import io.legado.app.data.bean.Novel

/**
 * Count, content type and item content all read the same topRecommendList value, so their sizes
 * agree.
 */
fun TopRecommendRowContent(
    topRecommendList: State<List<Novel>>,
    composeViewModel: ComposeViewModel,
    fragmentActivity: FragmentActivity
): LazyListScope.() -> Unit = {
    items(count = topRecommendList.value.size,
        contentType = recommendItemContentType(topRecommendList.value),
        itemContent = recommendItemContent(
            topRecommendList.value,
            composeViewModel,
            fragmentActivity
        )
    )
}
