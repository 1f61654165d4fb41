/*
 * Creates the CacheManager when the companion's lazy instance is first read.
 */
package com.welsalia.base.coroutine.cache

internal object CacheManagerFactory : () -> CacheManager {
    override fun invoke() = CacheManager()
}
