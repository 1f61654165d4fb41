/*
 * Fills a lazy list with novels held in observable state. Each call reads the current list once
 * and declares one item per novel. It builds each item's content type from that snapshot and
 * passes every item to a content renderer, together with the view model, the activity and the
 * state itself.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.data.bean.Novel

class RequiredReadingLazyListLambda(
    private val novelList: MutableState<List<Novel>>,
    private val fragmentActivity: FragmentActivity,
    private val composeViewModel: ComposeViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Reading the state once keeps the item count and the per-item lookups on the same list,
        // even if the state is replaced during the build.
        val list = novelList.value
        with(lazyListScope) {
            items(
                count = list.size,
                key = null,
                contentType = RequiredReadingNovelType(list),
                itemContent = { with(RequiredReadingNovelContent(
                    items = list,
                    composeViewModel = composeViewModel,
                    fragmentActivity = fragmentActivity,
                    novelList = novelList
                )) { invoke(it) } }
            )
        }
    }

}
