/*
 * Records values into per-group aggregates. Each record call runs via the owner's handler and
 * derives a group id from the series name, agg types, an optional value bucket and the selected
 * params. It then finds the matching Metric in memory or in the database, updates its counters and
 * writes it back.
 */
package com.bytedance.applog.aggregation

import org.json.JSONArray
import org.json.JSONObject

class MetricSeries(val name: String, val aggTypes: Int, val keys: List<String>?, val buckets: List<Number>?,
                   val store: DatabaseMetricStore, val owner: AggregatorImpl): MetricRecorder {
    override fun record(value: Any?, params: JSONObject?) {
        owner.runOnHandler {
            var bucket: String? = null
            // Bucketing applies only when bit 0x10 is set, buckets is non-empty and the value is
            // numeric. Buckets are scanned in order, so they must be ascending. With [10, 100], 50
            // gives (10,100), 5 gives (,10) and 500 gives (100,+).
            if ((aggTypes and 0x10) > 0 && buckets?.isNotEmpty() == true && value is Number) {
                val d = value.toDouble()
                var upper = ""
                var lower = "+"
                run {
                    buckets.forEach {
                        val b = it.toDouble()
                        if (d < b) {
                            lower = String.format("%.0f", b)
                            return@run
                        } else {
                            upper = String.format("%.0f", b)
                        }
                    }
                }
                bucket = "($upper,$lower)"
            }

            val keyValues = keys?.map {
                params?.opt(it)
            }?.joinToString("-")
            // Null parts print as null. For example, name load, agg types 18, bucket (10,100),
            // keys [page] and params {page: home} give load|18|(10,100)|home.
            val groupId = "$name|$aggTypes|$bucket|$keyValues"
            var metric = store.memory.entries[groupId]
            if (metric == null) {
                // On a cache miss the stored row, if any, is loaded and cached, so later records
                // for this group skip the query.
                val cursor = store.helper.readableDatabase.rawQuery(
                        "SELECT * FROM metrics WHERE group_id = ?", arrayOf(groupId))
                while (cursor.moveToNext()) {
                    metric = DatabaseMetricStore.fromCursor(cursor)
                    store.memory.insert(groupId, metric)
                    break
                }
                cursor.close()
            }
            // Captured before the new Metric is built, so the write-back inserts new groups and
            // updates existing ones.
            val insert = metric == null
            if (metric == null) {
                metric = Metric(
                        name, groupId, aggTypes, System.currentTimeMillis(),
                        params?.let {
                            val p = JSONObject()
                            try {
                                for (key in it.keys()) {
                                    p.put(key, it.opt(key))
                                }
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                            p
                        },
                        bucket
                )
            }
            metric.count++
            if ((metric.aggTypes and 2) > 0 && value is Number) {
                metric.sum += value.toDouble()
            }
            if ((metric.aggTypes and 8) > 0) {
                if (metric.valueArray == null) {
                    metric.valueArray = JSONArray()
                }
                metric.valueArray?.put(value)
            }
            metric.endTime = System.currentTimeMillis()

            if (insert) {
                store.insert(groupId, metric)
            } else {
                store.update(groupId, metric)
            }
        }
    }
}
