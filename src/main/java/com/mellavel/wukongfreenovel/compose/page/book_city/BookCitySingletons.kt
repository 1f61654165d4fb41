package com.mellavel.wukongfreenovel.compose.page.book_city

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 书城页面的可复用Lambda函数集合。
 * 
 * 包含Compose LazyColumn中使用的可复用Lambda函数。
 */
object BookCitySingletons {
  /**
   * 高度 50dp 的留白 Spacer 的 Lambda。
   * 用作 LazyColumn 的 item 内容。
   */
  val spacerItemLambda: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(50.dp))
  }
}
