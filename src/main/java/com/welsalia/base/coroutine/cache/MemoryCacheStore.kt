/*
 * Creates the LRU map with capacity maxSize, or 5 * 1024 * 1024 = 5,242,880 when null.
 */
package com.welsalia.base.coroutine.cache

internal class MemoryCacheStore(maxSize: Long? = null) {
    val store = CacheHolder().also {
        val defaultMemoryCacheSize = 5 * 1024 * 1024//内存最大5M
        it.map = LruCache(maxSize?.toInt() ?: defaultMemoryCacheSize)
    }
}
