package com.mellavel.wukongfreenovel.data.constant

/**
 * Holds string constants: a first-launch flag key and a log tag.
 */
object FileConstants {
    const val FIRST_LAUNCH = "isFirstLaunch"
    const val TAG = "FileConstants"
}
