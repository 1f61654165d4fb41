/*
 * Contract for creating recording series and handing the accumulated metrics to a receiver.
 */
package com.bytedance.applog.aggregation

import callback.MetricsReceiver

interface Aggregator {

    fun createSeries(name: String, aggTypes: Int, keys: List<String>?, buckets: List<Number>?): MetricSeries

    fun loadMetrics(callback: MetricsReceiver)
}
