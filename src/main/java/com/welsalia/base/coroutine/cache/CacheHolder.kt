/*
 * Wraps the string LRU map, which must be assigned before reading.
 */
package com.welsalia.base.coroutine.cache

internal class CacheHolder {
    lateinit var map: LruCache<String, String>
}
