/*
 * Since obtain and recycle go through getPool, this override makes them share one synchronized
 * pool, so they can be used from several threads.
 */
package io.legado.app.utils.objectpool

import androidx.core.util.Pools

abstract class BaseSafeObjectPool<T>(size: Int) : BaseObjectPool<T>(size) {
    
    private val pool = Pools.SynchronizedPool<T>(size)
    
    override fun getPool(): Pools.SynchronizedPool<T> {
        return pool
    }
    
}
