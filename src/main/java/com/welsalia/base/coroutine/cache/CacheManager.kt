/*
 * Two-level JSON cache: get reads the in-memory LRU map first, falls back to the disk cache under
 * the URL-encoded key, and turns the JSON into the requested type with the Moshi instance from
 * a_2.h. put serializes the value once, stores that JSON in memory, then writes it to disk and
 * flushes. Both caches are created lazily on first use, and callers share the single instance held
 * by the companion.
 */
package com.welsalia.base.coroutine.cache

import cn.hutool.core.date.a_2
import com.squareup.moshi.Moshi
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.net.URLEncoder
import java.nio.charset.Charset

internal class CacheManager {
    private val diskCache: DiskCacheHolder by lazy {
        DiskCacheHolder(1, 1, 10 * 1024 * 1024L)
    }

    private val memoryCache: MemoryCacheStore by lazy {
        MemoryCacheStore(10 * 1024 * 1024L)
    }

    fun <T> get(key: String, type: Type): T? {
        var json: String? = memoryCache.store.map[key]

        if (json == null) {//内存缓存不存在 读取disk缓存
            // URL encoding gives a key usable on disk, so "a b/c" becomes "a+b%2Fc".
            val diskKey = URLEncoder.encode(key, "utf-8")
            var snapshot: DiskLruCache.Snapshot? = null
            var inputStream: InputStream? = null
            try {
                snapshot = diskCache.holder.get(diskKey)
                // Only index 0 is read, matching the single value that put writes.
                inputStream = snapshot?.inputStreams?.get(0)
                if (inputStream != null) {
                    // A disk hit is not copied back into the memory map, so the next get for this
                    // key reads disk again.
                    json = inputStream.readBytes().toString(Charset.defaultCharset())
                }
            } catch (e: IOException) {
                try {
                    inputStream?.close()
                } catch (ignored: IOException) {
                }
            } finally {
                snapshot?.close()
            }
            // A read IOException also ends here, because json stays null.
            if (json == null) {//disk也没有缓存则直接返回空
                return null
            }
        }

        // A string Moshi cannot parse makes fromJson throw to the caller.
        return a_2.h(Moshi::class.java).value.adapter<T>(type).fromJson(json)
    }

    fun put(value: Any?, key: String, type: Type) {
        // An empty key or a null value is ignored without any error.
        if (key != "" && value != null) {
            var edit: DiskLruCache.Editor? = null
            var cacheOut: BufferedWriter? = null
            val json = a_2.h(Moshi::class.java).value.adapter<Any>(type).toJson(value)
            // Memory is written before disk, so a later disk failure still leaves the value
            // readable from memory.
            memoryCache.store.map.put(key, json)//将数据保存到L1

            val diskKey = URLEncoder.encode(key, "utf-8")
            if (diskCache.holder != null) {
                //L2开始
                try {
                    // A null editor ends put with only the memory copy stored.
                    edit = diskCache.holder.edit(diskKey) ?: return
                    cacheOut = BufferedWriter(OutputStreamWriter(edit.newOutputStream()))
                    cacheOut.write(json)
                    // Closed before the edit completes, so the whole value is on disk when the
                    // entry's length is read.
                    cacheOut.close()

                    if (edit.aborted) {
                        edit.outer.let {
                            it.completeEdit(edit, false)
                            it.removeEntry(edit.entry.key)
                        }
                    } else {
                        edit.outer.completeEdit(edit, true)
                    }

                    diskCache.holder.flush()
                } catch (ex: IOException) {
                    // After an IOException the edit is aborted and the value lives only in memory.
                    try {
                        edit?.abort()
                    } catch (ignored: IOException) {
                    }
                } finally {
                    try {
                        // Closes the writer when an exception came before the earlier close;
                        // closing an already closed BufferedWriter has no effect.
                        cacheOut?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }

    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first reads still create one
         * instance.
         */
        val instance: CacheManager by lazy(CacheManagerFactory)
    }
}
