package com.mellavel.wukongfreenovel.compose

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

/**
 * 分类剧集回调
 */
class CategoryDramaCallback(
    private val model: ComposeViewModel,
    private val category: String,
) : IDJXService.IDJXCallback {
    override fun onSuccess(
        result: Any?,
        others: DJXOthers?,
    ) {
        // A null result leaves dramaCategories untouched; dramas whose title is in
        // excludedDramaTitles are dropped.
        val dramas = result as List<DJXDrama>?
        dramas?.let { dramaList ->
            val filtered = dramaList.filter { !model.excludedDramaTitles.contains(it.title) }

            // 更新Map时需要创建新实例
            // 全部 is rebuilt on every answer from the other categories stored so far, so it holds
            // each of their dramas once whatever order the answers come in.
            model.dramaCategoriesFlow.value = model.dramaCategoriesFlow.value.toMutableMap().apply {
                put(category, filtered)
                put("全部", filterKeys { it != "全部" }.values.flatten().shuffled())
            }
        }
    }

    override fun onError(error: DJXError) {}
}
