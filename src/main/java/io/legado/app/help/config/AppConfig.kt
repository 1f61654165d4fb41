package io.legado.app.help.config

import com.mellavel.wukongfreenovel.MyApplication
import prefs.getInt
import prefs.putValue

/**
 * The read-aloud settings, kept in the app's preferences.
 */
object AppConfig {

    /** Minutes after which read-aloud stops; 0 means no timer. */
    var ttsTimer: Int
        get() = MyApplication.instance.getInt(0, "ttsTimer")
        set(value) = MyApplication.instance.putValue("ttsTimer", value)

    /** The speech rate in hundredths: 100 is the engine's normal speed, 50 half of it. */
    var ttsSpeechRate: Int
        get() = MyApplication.instance.getInt(100, "ttsSpeechRate")
        set(value) = MyApplication.instance.putValue("ttsSpeechRate", value)
}
