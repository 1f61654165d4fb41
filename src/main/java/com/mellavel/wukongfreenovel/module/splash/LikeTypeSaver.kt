/*
 * Replaces every stored LikeType row with one row per selected entry of novelTypeList, then opens
 * the main screen through the activity, as a no-argument callback.
 */
package com.mellavel.wukongfreenovel.module.splash

import com.mellavel.wukongfreenovel.data.list.novelTypeList
import com.mellavel.wukongfreenovel.data.litepal.LikeType
import org.litepal.LitePal

/** 保存选中的喜好类型 */
class LikeTypeSaver(private val activity: LeadActivity) : () -> Unit {
    override fun invoke() {
        // 每次保存前清空现有数据
        LitePal.deleteAll(LikeType::class.java)

        // With nothing selected, the table is left empty and launchMain still runs.
        novelTypeList.forEach { novelType ->
            if (novelType.selected) {
                val likeType = LikeType(novelType.type)
                likeType.save()
            }
        }

        activity.launchMain()
    }
}
