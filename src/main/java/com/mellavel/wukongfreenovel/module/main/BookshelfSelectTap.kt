/*
 * Select-all toggle for the bookshelf selection bar. When the selected count differs from
 * currentAllSize, it flags the novels that count as selectable on the current tab and sub-tab,
 * republishes the list and sets the count to currentAllSize. When they match, it clears every flag
 * and zeroes the count.
 */
package com.mellavel.wukongfreenovel.module.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import io.legado.app.data.bean.Novel

class BookshelfSelectTap(
    private val activity: MainActivity,
    private val currentAllSize: MutableIntState,
    private val deleteSum: State<Int>,
    private val bookShelfTabIndex: State<Int>,
    private val bookshelfNovelList: State<List<Novel>>,
    private val historyTabIndex: State<Int>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onTap = {
                if (currentAllSize.intValue != deleteSum.value) {
                    // Example: currentAllSize 5 with 3 selected selects all; 5 with 5 clears. A
                    // tab index other than 0 or 1 changes nothing.
                    when (bookShelfTabIndex.value) {
                        0 -> {
                            // On the shelf tab a novel is flagged exactly when it is collected.
                            // map with apply sets the flag on the same Novel objects and hands the
                            // view model a new list.
                            activity.composeViewModel.setCollectedNovels(
                                bookshelfNovelList.value.map {
                                    it.apply {
                                        deleted = collect  //全选
                                    }
                                })
                            // The count comes from currentAllSize, not from how many flags the map
                            // turned true.
                            activity.composeViewModel.setSelectedCount(currentAllSize.intValue)
                        }

                        1 -> {
                            // History sub-tab 0 flags text novels and sub-tab 1 flags audio
                            // novels. Either way, a novel with totalChapterNum 0 stays unflagged.
                            when (historyTabIndex.value) {
                                0 -> {
                                    activity.composeViewModel.setCollectedNovels(
                                        bookshelfNovelList.value.map {
                                            it.apply {
                                                deleted =  !isListen && totalChapterNum!=0  //文本
                                            }
                                        })
                                    activity.composeViewModel.setSelectedCount(currentAllSize.intValue)
                                }

                                1 -> {
                                    activity.composeViewModel.setCollectedNovels(
                                        bookshelfNovelList.value.map {
                                            it.apply {
                                                deleted = isListen && totalChapterNum!=0  //有声
                                            }
                                        })
                                    activity.composeViewModel.setSelectedCount(currentAllSize.intValue)
                                }
                            }
                        }
                    }

                } else {
                    // Clearing changes the flags in place and publishes no new list.
                    activity.composeViewModel.setSelectedCount(0)
                    activity.composeViewModel.collectedNovelsFlow.value.forEach {
                        it.deleted = false
                    }
                }
            }
        )
    }
}
