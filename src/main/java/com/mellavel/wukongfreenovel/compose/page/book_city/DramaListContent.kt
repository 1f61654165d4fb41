package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.lazy.items
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.djx.model.DJXDrama

/**
 * 剧目网格：把剧目按每行 3 个分组，用 [DramaRowItemContent] 渲染卡片
 *
 * @param dramaList 当前页剧目列表
 * @param fragmentActivity FragmentActivity
 * @constructor 构造 [DramaListContent]
 */
class DramaListContent(
  private val dramaList: List<DJXDrama>,
  private val fragmentActivity: FragmentActivity
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
  /**
   * LazyListScope DSL：按每行 3 个拆分渲染 [DramaRowItemContent]
   *
   * @param scope LazyListScope
   */
  override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
    // Rows of three: 7 dramas give rows of 3, 3 and 1, and an empty list renders no rows.
    val groupedItems = dramaList.chunked(3)
    scope.items(groupedItems.size) { DramaRowItemContent(groupedItems, fragmentActivity)(this, it) }
  }
}
