package com.mellavel.wukongfreenovel.data.constant

/**
 * Declares an empty singleton object that holds no constants.
 */
object IntentConstants {
}
