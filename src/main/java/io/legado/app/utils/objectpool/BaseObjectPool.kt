/*
 * Reuses objects: obtain takes a pooled one or calls create, and recycle hands it back for later
 * reuse.
 */
package io.legado.app.utils.objectpool

import androidx.annotation.CallSuper
import androidx.core.util.Pools

abstract class BaseObjectPool<T>(size: Int) : ObjectPool<T> {
    
    private val pool = Pools.SimplePool<T>(size)
    
    open fun getPool(): Pools.SimplePool<T> {
        return pool
    }
    
    override fun obtain(): T {
        // An empty pool yields null, so create runs.
        return getPool().acquire() ?: create()
    }
    
    @CallSuper
    override fun recycle(target: T) {
        getPool().release(target)
    }
    
}
