/*
 * Holds one book's metadata and reading progress as a LitePal record, with collected and deleted
 * kept in Compose state so UI reading them recomposes on change.
 */
package io.legado.app.data.bean

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.litepal.crud.LitePalSupport

data class Novel(
    val title: String,//标题
    val author: String,//作者
    val type: String,//类型
    val cover: String,//封面
    val url: String,//网址
    val intro: String,//简介
    var isListen: Boolean = false,
    var extra: Double = 0.0,
    var collect: Boolean = false,
    var durChapterTitle: String = "", //当前章节名
    var durChapterTime: Long = 0L, //更新时间
    var durChapterIndex: Int = 0, //当前第几章
    var totalChapterNum: Int = 0, //最新章节
    ) : LitePalSupport() {
    /**
     * Being declared in the body, id, collected and deleted are left out of the data class's
     * equals, hashCode, copy and toString.
     */
    var id: Long = 0L
    var collected by mutableStateOf(false)
    var deleted by mutableStateOf(false)

}
