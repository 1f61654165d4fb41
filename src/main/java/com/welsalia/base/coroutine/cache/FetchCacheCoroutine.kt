/*
 * Loads the cached value into the shared reference and passes it to cacheCallback, returning null
 * when nothing is cached or no callback is given, and Unit otherwise.
 */
package com.welsalia.base.coroutine.cache

import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import logging.LogForest

suspend fun fetchCache(
    cache: Ref.ObjectRef<Any?>,
    key: String,
    type: Type,
    request: suspend () -> Any?,
    cacheCallback: (suspend (Any) -> Unit)?,
    netCallback: (suspend (Any) -> Unit)?
): Unit? {
    try {
        cache.element = CacheManager.instance.get<Any>(key, type)
        val element = cache.element ?: return null
        cacheCallback ?: return null
        cacheCallback(element)
    } catch (ex: Exception) {
        LogForest.loge(
            "cache executeFail, key: $key, type: $type, request: $request, cacheCallback: $cacheCallback, netCallback: $netCallback"
        )
    }
    return Unit
}
