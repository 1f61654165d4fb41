/*
 * Wraps an SDK DJXDrama in a subclass that copies its fields and adds Compose-observable selection
 * state. UI can then mark dramas as selected and recompose without touching the source object. The
 * wrapper takes a snapshot: later changes to the source drama are not reflected here.
 */
package com.mellavel.wukongfreenovel.data.bean

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bytedance.sdk.djx.model.DJXDrama

class MyDJXDrama(
    drama: DJXDrama
) : DJXDrama() {

    /**
     * A DJXDrama field that is not assigned here keeps whatever the no-argument constructor gives
     * it, so any new field must be added to this list.
     */
    init {
        this.id = drama.id
        this.title = drama.title
        this.coverImage = drama.coverImage
        this.coverImages2 = drama.coverImages2
        this.status = drama.status
        this.total = drama.total
        this.index = drama.index
        this.type = drama.type
        this.typeId = drama.typeId
        this.desc = drama.desc
        this.scriptName = drama.scriptName
        this.scriptAuthor = drama.scriptAuthor
        this.createTime = drama.createTime
        this.actionTime = drama.actionTime
        this.unlockIndex = drama.unlockIndex
        this.episodeStatusList = drama.episodeStatusList
        this.icpNumber = drama.icpNumber
        this.isFavor = drama.isFavor
        this.favoriteTime = drama.favoriteTime
        this.favoriteCount = drama.favoriteCount
        this.groupId = drama.groupId
        this.recMap = drama.recMap
        this.levelLabels = drama.levelLabels
        this.isPotential = drama.isPotential
    }

    /**
     * Each wrapper starts unselected whatever the source drama says; mutableStateOf makes reads
     * during composition subscribe, so writes trigger recomposition.
     */
    var selected: Boolean by mutableStateOf(false)
}
