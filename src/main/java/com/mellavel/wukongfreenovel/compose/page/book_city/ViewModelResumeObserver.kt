package com.mellavel.wukongfreenovel.compose.page.book_city

import com.mellavel.wukongfreenovel.compose.ComposeViewModel

/**
 * 生命周期监听：在 ON_RESUME 时重新加载收藏列表
 *
 * @param viewModel ComposeViewModel
 * @constructor 构造 [ViewModelResumeObserver]
 */
class ViewModelResumeObserver(
  private val viewModel: ComposeViewModel
) : androidx.lifecycle.LifecycleEventObserver {
  /**
   * 生命周期回调：当页面进入 ON_RESUME 时重新拉取收藏（favorite）列表
   *
   * @param source 生命周期拥有者
   * @param event 生命周期事件
   */
  override fun onStateChanged(
    source: androidx.lifecycle.LifecycleOwner,
    event: androidx.lifecycle.Lifecycle.Event
  ) {
    // Refetches favorites on every resume, including the first after start, so the list is current
    // whenever the page returns; other events are ignored.
    when (event) {
      androidx.lifecycle.Lifecycle.Event.ON_RESUME -> {
        viewModel.loadFavoriteDramas()
      }

      else -> {}
    }
  }
}
