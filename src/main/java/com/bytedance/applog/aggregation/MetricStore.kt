/*
 * Write interface for metrics keyed by their group id.
 */
package com.bytedance.applog.aggregation

interface MetricStore {

    fun insert(key: String, metric: Metric)

    fun update(key: String, metric: Metric)

}
