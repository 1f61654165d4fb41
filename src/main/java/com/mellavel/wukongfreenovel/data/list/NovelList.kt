/*
 * Pairs each category title with a shuffled copy of that category's novel list.
 */
package com.mellavel.wukongfreenovel.data.list

import com.mellavel.wukongfreenovel.data.list.novel.allNovelList
import com.mellavel.wukongfreenovel.data.list.novel.CampusList
import com.mellavel.wukongfreenovel.data.list.novel.GameList
import com.mellavel.wukongfreenovel.data.list.novel.GongfuList
import com.mellavel.wukongfreenovel.data.list.novel.HistoricalList
import com.mellavel.wukongfreenovel.data.list.novel.MysteryList
import com.mellavel.wukongfreenovel.data.list.novel.RomanceList
import com.mellavel.wukongfreenovel.data.list.novel.UrbanList

/**
 * Not lazy: each shuffle runs once when this top-level property initializes, so the order stays
 * fixed for the process and may differ between launches.
 */
val novelList =
    listOf(
        "全部" to allNovelList.shuffled(),
        "言情" to RomanceList.shuffled(),
        "都市" to UrbanList.shuffled(),
        "校园" to CampusList.shuffled(),
        "武侠" to GongfuList.shuffled(),
        "悬疑" to MysteryList.shuffled(),
        "历史" to HistoricalList.shuffled(),
        "游戏" to GameList.shuffled(),
    )
