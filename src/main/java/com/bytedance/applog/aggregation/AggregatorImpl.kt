/*
 * Hands out MetricSeries objects that share one DatabaseMetricStore and run their work through
 * runOnHandler. Recording and draining therefore run in posting order on the looper's thread, or
 * inline when no looper is given. loadMetrics collects every stored row, empties the table and the
 * memory cache, and then passes the rows to the callback.
 */
package com.bytedance.applog.aggregation

import android.os.Handler
import android.os.Looper
import callback.MetricsReceiver

class AggregatorImpl(
    val store: DatabaseMetricStore,
    looper: Looper?
) : Aggregator {

    val handler: Handler? = looper?.let { Handler(it) }

    val series = ArrayList<MetricSeries>()

    override fun createSeries(name: String, aggTypes: Int, keys: List<String>?, buckets: List<Number>?): MetricSeries {
        return MetricSeries(
            name, aggTypes, keys?.toList(), buckets, store, this
        ).also {
            series.add(it)
        }
    }

    override fun loadMetrics(callback: MetricsReceiver) {
        runOnHandler {
            // 获取metrics列表。保证数据库内容为空
            val cursor = store.helper.readableDatabase.rawQuery("SELECT * FROM metrics", null)
            val metrics = ArrayList<Metric>()
            while (cursor.moveToNext()) {
                metrics.add(DatabaseMetricStore.fromCursor(cursor))
            }
            cursor.close()
            store.helper.writableDatabase.delete("metrics", null, null)
            // Clearing the cache stops a later record from updating a row that was just deleted.
            store.memory.entries.clear()
            callback.onMetrics.invoke(metrics)
        }
    }

    fun runOnHandler(f: () -> Unit) {
        if (handler == null) {
            f.invoke()
        } else {
            handler.post(CallbackRunnable(f))
        }
    }

    class CallbackRunnable(val f: () -> Unit) : Runnable {
        override fun run() {
            f.invoke()
        }

    }
}
