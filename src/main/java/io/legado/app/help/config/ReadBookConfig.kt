package io.legado.app.help.config

import android.graphics.Color

/**
 * The page look the reader draws with: the background colour string and the text colour.
 */
object ReadBookConfig {

    val durConfig = Config()

    class Config {
        var curBg: String = "#FFFAFAFA"
        var curTextColor: Int = Color.parseColor("#FF000000")

        /** type 0: bg is a colour string. */
        fun setCurBg(type: Int, bg: String) {
            if (type == 0) curBg = bg
        }
    }
}
