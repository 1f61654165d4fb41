/*
 * Holds reader display and listening state as state flows, reading night mode, background index
 * and colors from preferences at construction. Each color setter updates its flow,
 * ReadBookConfig.durConfig and the stored preference, and posts an "upConfig" event. setNightMode
 * and setReadBgColorIndex go through these color setters, so one call updates every dependent
 * color.
 */
package io.legado.app

import android.app.Application
import android.graphics.Color
import android.speech.tts.Voice
import androidx.lifecycle.AndroidViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.data.bean.Novel
import io.legado.app.data.list.readBgColorList
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.service.TTSReadAloudService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import prefs.getBoolean
import prefs.getInt
import prefs.getString
import prefs.putValue

class ReadViewModel(application: Application): AndroidViewModel(application){

    private val _novel = MutableStateFlow<Novel?>(null)
    val novel: StateFlow<Novel?> = _novel

    private val _voice = MutableStateFlow<Voice?>(null)
    val voice: StateFlow<Voice?> = _voice

    private val _voiceList = MutableStateFlow<List<TTSReadAloudService.VoiceWithCustomName>>(listOf())
    val voiceList: StateFlow<List<TTSReadAloudService.VoiceWithCustomName>> = _voiceList

    /**
     * Declared before the color flows because their defaults read nightMode.value, which must
     * already be assigned.
     */
    private val _nightMode = MutableStateFlow(application.getBoolean("nightMode", defaultValue = false))
    val nightMode: StateFlow<Boolean> = _nightMode

    /**
     * getInt takes the default first and the key second, so a missing index starts at 0.
     */
    private val _readBgColorIndex = MutableStateFlow(application.getInt(0, "readBgColorIndex"))
    val readBgColorIndex: StateFlow<Int> = _readBgColorIndex

    private val _bookListenInterAd = MutableStateFlow(true)
    val bookListenInterAd: StateFlow<Boolean> = _bookListenInterAd

    /**
     * With no stored color, the default follows night mode: black when it is on, near-white
     * otherwise.
     */
    private val _curBgColor = MutableStateFlow(application.getString("curBgColor", null) ?: { if (nightMode.value) "#FF000000" else "#FFFAFAFA" }())
    val curBgColor: StateFlow<String> = _curBgColor

    private val _curTextColor = MutableStateFlow(application.getInt(if (nightMode.value) Color.parseColor("#FFFFFFFF") else Color.parseColor("#FF000000"), "curTextColor"))
    val curTextColor: StateFlow<Int> = _curTextColor

    private val _needUpdate = MutableStateFlow(true)
    val needUpdate: StateFlow<Boolean> = _needUpdate

    fun setNovel(newValue: Novel){
        _novel.update { newValue }
    }

    fun setVoice(newValue: Voice){
        _voice.update { newValue }
    }

    fun setVoiceList(newValue: List<TTSReadAloudService.VoiceWithCustomName>){
        _voiceList.update { newValue }
    }

    fun setNightMode(newValue: Boolean){
        _nightMode.update {
            // Turning night mode on also moves the index to the last entry and applies a black
            // background with white text. Turning it off only restores the light colors and leaves
            // the index as it was.
            if (newValue){
                // Written directly rather than through setReadBgColorIndex, which calls back into
                // setNightMode: the last entry is night mode.
                _readBgColorIndex.value = readBgColorList.lastIndex
                getApplication<Application>().putValue("readBgColorIndex", readBgColorList.lastIndex)
                this.setCurBgColor("#FF000000")
                this.setCurTextColor(Color.parseColor("#FFFFFFFF"))
            }else{
                this.setCurBgColor("#FFFAFAFA")
                this.setCurTextColor(Color.parseColor("#FF000000"))
            }
            getApplication<Application>().putValue("nightMode", newValue)
            newValue
        }
    }

    fun setReadBgColorIndex(newValue: Int){
        _readBgColorIndex.update {
            // Picking the last entry is the same as enabling night mode, which sets the colors.
            if (newValue == readBgColorList.lastIndex){
                this.setNightMode(true)
            }else{
                // Night mode is cleared first because that writes the default light colors, which
                // the entry's colors then overwrite. For index 0, the background goes to
                // #FFFAFAFA, then to readBgColorList[0].first. newValue must be in 0..lastIndex
                // for the lookup to succeed.
                this.setNightMode(false)
                this.setCurBgColor(readBgColorList[newValue].first)
                this.setCurTextColor(Color.parseColor(readBgColorList[newValue].second))
            }
            getApplication<Application>().putValue("readBgColorIndex", newValue)
            newValue
        }
    }

    fun setCurBgColor(newValue: String){
        _curBgColor.update {
            // The color goes into config slot 0, then an "upConfig" post notifies listeners before
            // the value is saved.
            ReadBookConfig.durConfig.setCurBg(0, newValue)
            LiveEventBus.get<ArrayList<Int>>("upConfig").post(arrayListOf(2,6,9,11))
            getApplication<Application>().putValue("curBgColor", newValue)
            newValue
        }
    }

    fun setCurTextColor(newValue: Int){
        _curTextColor.update {
            // Follows the same order as the background: config, then an "upConfig" post with code
            // 1, then the preference.
            ReadBookConfig.durConfig.curTextColor = newValue
            LiveEventBus.get<ArrayList<Int>>("upConfig").post(arrayListOf(1))
            getApplication<Application>().putValue("curTextColor", newValue)
            newValue
        }
    }

    /**
     * Kept only in memory, unlike the colors and night mode, so it starts at true in each new view
     * model.
     */
    fun setListenInterAd(newValue: Boolean){
        _bookListenInterAd.update { newValue }
    }

    fun setNeedUpdate(newValue : Boolean){
        _needUpdate.update { newValue }
    }
}
