/*
 * Receives the category names from the drama service and drops the excluded ones. It starts one
 * drama load per remaining category, then puts 全部 at the front of the list.
 */
package com.mellavel.wukongfreenovel.compose

import androidx.lifecycle.viewModelScope

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 分类列表回调
 */
class CategoryListCallback(private val model: ComposeViewModel) : IDJXService.IDJXCallback {
    override fun onSuccess(
        result: Any?,
        others: DJXOthers?,
    ) {
        val list = result as List<String>?
        model.dramaCategoryNamesFlow.value = list?.filter { !model.excludedCategories.contains(it) } ?: emptyList()
        // With no category left, the list stays empty and 全部 is not added.
        if (model.dramaCategoryNamesFlow.value.isNotEmpty()) {
            model.dramaCategoryNamesFlow.value.forEach { tag ->
                // 每个分类独立启动协程
                model.viewModelScope.launch(Dispatchers.IO) {
                    CategoryDramaLoader(tag, model).load()
                }
            }
            // 全部 is added only after the loads have started, so no request is made for it.
            // CategoryDramaCallback builds its dramas from the other categories instead.
            model.dramaCategoryNamesFlow.value = model.dramaCategoryNamesFlow.value.toMutableList().apply {
                add(0, "全部")
            }
        }
    }

    override fun onError(error: DJXError) {}
}
