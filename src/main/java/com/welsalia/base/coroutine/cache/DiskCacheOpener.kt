/*
 * Opens the disk cache in a "network" folder under the app's external cache directory, or the
 * internal one when externalCacheDir is null. An existing journal is replayed and reopened for
 * appending; if replaying throws IOException, the cache is deleted and a fresh one with a rebuilt
 * journal is made. maxSize and valueCount must be positive, otherwise IllegalArgumentException is
 * thrown.
 */
package com.welsalia.base.coroutine.cache

import android.app.Application
import android.content.Context
import cn.hutool.core.date.a_2
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

internal class DiskCacheOpener(private val cacheVersion: Int, private val valueCount: Int, private val maxSize: Long) :
    () -> DiskLruCache {
    override fun invoke(): DiskLruCache {
        val context: Context = a_2.h(Application::class.java).value
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        val networkDir = File(cacheDir, "network")
        if (maxSize <= 0L) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        if (valueCount <= 0) {
            throw IllegalArgumentException("valueCount <= 0")
        }
        // 优先沿用已有的日志文件，读取失败时删除缓存后重建
        var cache = DiskLruCache(networkDir, cacheVersion, valueCount, maxSize)
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal()
                cache.processJournal()
                // Opening in append mode keeps the replayed records and writes new ones after
                // them.
                cache.journalWriter = BufferedWriter(FileWriter(cache.journalFile, true), DEFAULT_BUFFER_SIZE)
                return cache
            } catch (e: IOException) {
                cache.delete()
            }
        }
        networkDir.mkdirs()
        cache = DiskLruCache(networkDir, cacheVersion, valueCount, maxSize)
        cache.rebuildJournal()
        return cache
    }

}
