/*
 * Joins the genre lists in written order into one list, keeping duplicates.
 */
package com.mellavel.wukongfreenovel.data.list.novel

val allNovelList = RomanceList + UrbanList + CampusList + GongfuList + MysteryList + HistoricalList + GameList
