/*
 * Keeps metrics in a HashMap keyed by group id; update replaces the entry exactly as insert does.
 */
package com.bytedance.applog.aggregation

import java.util.HashMap

class MemoryMetricStore: MetricStore {

    val entries = HashMap<String, Metric>()

    override fun insert(key: String, metric: Metric) {
        entries[key] = metric
    }

    override fun update(key: String, metric: Metric) {
        insert(key, metric)
    }
}
