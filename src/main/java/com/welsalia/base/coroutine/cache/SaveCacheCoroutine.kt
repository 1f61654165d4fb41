/*
 * Saves through the shared CacheManager, logging any exception with the key and type instead of
 * rethrowing it.
 */
package com.welsalia.base.coroutine.cache

import java.lang.reflect.Type
import logging.LogForest

suspend fun saveCache(key: String, value: Any?, type: Type) {
    try {
        CacheManager.instance.put(value, key, type)
    } catch (e: Exception) {
        LogForest.loge("save cache executeFail: ${e.message}, key: $key, type: $type")
    }
}
