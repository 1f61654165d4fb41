/*
 * One aggregate: fixed identity fields from the constructor plus counters that MetricSeries.record
 * mutates, with endTime starting at startTime.
 */
package com.bytedance.applog.aggregation

import org.json.JSONArray
import org.json.JSONObject

class Metric(val name: String, val groupId: String, val aggTypes: Int, val startTime: Long,
             val params: JSONObject?, val interval: String?) {
    var count: Int = 0
    var sum: Double = 0.0
    var endTime: Long = startTime
    var valueArray: JSONArray? = null
}
