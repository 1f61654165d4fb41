/*
 * Tap handler that pins checked bookshelf novels to the top by writing the current time into their
 * durChapterTime rows, then leaves manage mode and raises needUpdate so the list reloads newest
 * first.
 */
package com.mellavel.wukongfreenovel.module.main

import android.content.ContentValues
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import io.legado.app.data.bean.Novel
import org.litepal.LitePal

/** 把打勾的书的阅读时间改为当前时间 */
class BookshelfPinToTopTap(
    private val bookshelfNovelList: State<List<Novel>>,
    private val activity: MainActivity
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onTap = {
                bookshelfNovelList.value.reversed().forEach {
                    // The list is ordered by durChapterTime descending, so walking it reversed
                    // stamps higher-ranked picks later. Example: A(300) and B(200) become B=1000
                    // and A=1001, keeping A above B when the milliseconds differ.
                    if (it.deleted){
                        //改时间排在顶部
                        val values = ContentValues().apply {
                            put("durChapterTime", System.currentTimeMillis())
                        }
                        // Only the database row changes; the Novel object in memory keeps its old
                        // time until the reload.
                        LitePal.update(Novel::class.java, values, it.id)
                    }

                    activity.composeViewModel.setNovelManageMode(false) // 设置为false
                    activity.readViewModel.setNeedUpdate(true)
                }
            }
        )
    }
}
