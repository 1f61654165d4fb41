/*
 * Adapts a content-type function over rows of novels into one that works from row indices. A lazy
 * list can then ask for a row's type by its position.
 */
package com.mellavel.wukongfreenovel.compose.page.book_city

import io.legado.app.data.bean.Novel

/*
    *
    * 定义一个名为ListenBookItemsContentTypeLambda的类,
    * 实现了Function1<Int, Any?>接口
    * 根据索引取出列表中的元素,并返回contentType对其计算的结果
    *
 */
internal class ListenBookItemsContentTypeLambda(private val contentType: Function1<List<Novel>, Any?>, private val items: List<List<Novel>>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
