/*
 * Flips a shared Boolean state each time a DJX service call reports success, and leaves it
 * untouched on error.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.runtime.MutableState
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

/**
 * DJX 接口回调。成功后立即翻转本地状态，失败时不做处理。
 *
 * @param toggleState 目标状态引用
 * @constructor 构造 [ToggleStateCallback]
 */
class ToggleStateCallback(
  private val toggleState: MutableState<Boolean>
) : IDJXService.IDJXCallback {
  /** 成功后直接翻转本地状态 */
  override fun onSuccess(data: Any?, others: DJXOthers?) {
    // The flip is relative to the current value, so two successes in a row restore the starting
    // state.
    toggleState.value = !toggleState.value
  }

  /** 失败回调，不做回滚 */
  override fun onError(error: DJXError) {}
}
