/*
 * Packages the tap-to-open handling as a suspend function over PointerInputScope, holding the view
 * model, activity and novel it needs. detectTapGestures keeps suspending while pointer input is
 * active and calls openNovel with listen = false on every tap.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentActivity
import com.mellavel.wukongfreenovel.compose.ComposeViewModel
import io.legado.app.data.bean.Novel

/**
 * 书籍的点击手势：点击时打开对应小说
 */
class PopularOpenNovelGesture(
    private val composeViewModel: ComposeViewModel,
    private val fragmentActivity: FragmentActivity,
    private val novel: Novel,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = {
                composeViewModel.openNovel(fragmentActivity, novel, listen = false)
            },
        )
    }
}
