/*
 * Supplies the bookshelf tab count as bookShelfTabList.size, read fresh on each call. tabCounter
 * is one shared instance usable wherever a () -> Int is expected.
 */
package com.mellavel.wukongfreenovel.module.book_shelf

import com.mellavel.wukongfreenovel.data.list.bookShelfTabList

/**
 * TabCountProvider Lambda - 书架Tab数量提供者
 * 返回书架Tab的总数
 * 基于bookShelfTabList.size提供书架Tab数量
 * companion object中预创建了tabCounter单例
 */
internal class TabCountProvider : () -> Int {
    override fun invoke(): Int {
        return bookShelfTabList.size
    }

    companion object {
        val tabCounter = TabCountProvider()
    }
}
