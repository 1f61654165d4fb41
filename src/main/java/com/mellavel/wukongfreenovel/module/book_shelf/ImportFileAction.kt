/*
 * Opens the fragment's file picker limited to the text/plain MIME type, then collapses the
 * dropdown by setting expanded to false.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import androidx.compose.runtime.MutableState

/**
 * ImportFileAction Lambda - 导入文件菜单项点击处理
 * 启动文件选择器并关闭菜单
 * 捕获fragment用于访问pickFileLauncher，捕获expanded用于控制菜单展开状态
 * 调用pickFileLauncher启动文件选择器（MIME类型为"text/plain"）
 */
internal class ImportFileAction(
    private val fragment: BookshelfFragment,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 启动文件选择器，限制选择文本文件
        fragment.pickFileLauncher.launch("text/plain")
        // 关闭下拉菜单
        expanded.value = false
    }
}
