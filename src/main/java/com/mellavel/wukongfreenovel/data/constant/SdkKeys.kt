package com.mellavel.wukongfreenovel.data.constant

/**
 * Holds an SDK settings JSON file name and app key string.
 */
object SdkKeys {
    const val cshSdkJson = "SDK_Setting_YOUR_CSJ_APP_ID.json"
    const val csjAppKey = "YOUR_CSJ_APP_ID"
}
