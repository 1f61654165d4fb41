/*
 * Persists aggregated metrics in a metrics table and mirrors each write into a MemoryMetricStore,
 * which MetricSeries checks before it queries the database. insert writes a full row. update
 * rewrites only the accumulating columns of the row whose group id matches. fromCursor rebuilds a
 * Metric from a row.
 */
package com.bytedance.applog.aggregation

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import org.json.JSONArray
import org.json.JSONObject

class DatabaseMetricStore(context: Context, name: String): MetricStore {

    val helper = MetricsDatabaseHelper(context, name, null, 1)

    /**
     * In-memory cache keyed by group id; AggregatorImpl.loadMetrics clears it together with the
     * table.
     */
    val memory = MemoryMetricStore()

    override fun insert(key: String, metric: Metric) {
        val values = ContentValues()
        values.put("name", metric.name)
        values.put("group_id", metric.groupId)
        values.put("agg_types", metric.aggTypes)
        values.put("start_time", metric.startTime)
        values.put("params", metric.params?.toString())
        values.put("interval", metric.interval)
        values.put("count", metric.count)
        values.put("sum", metric.sum)
        values.put("end_time", metric.endTime)
        // A null array is stored as the text null, which fromCursor's JSONArray parse rejects, so
        // it reads back as null.
        values.put("value_array", metric.valueArray.toString())
        helper.writableDatabase.insert("metrics", null, values)
        memory.insert(key, metric)
    }

    /**
     * After insertion only count, sum, end_time and value_array change. Name, agg types, start
     * time, params and interval keep their inserted values. The key is compared with the group_id
     * column.
     */
    override fun update(key: String, metric: Metric) {
        val values = ContentValues()
        values.put("count", metric.count)
        values.put("sum", metric.sum)
        values.put("end_time", metric.endTime)
        values.put("value_array", metric.valueArray.toString())
        helper.writableDatabase.update("metrics", values, "group_id = ?", arrayOf(key))
        memory.update(key, metric)
    }

    companion object {
        fun fromCursor(cursor: Cursor): Metric {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val groupId = cursor.getString(cursor.getColumnIndex("group_id"))
            val aggTypes = cursor.getInt(cursor.getColumnIndex("agg_types"))
            val startTime = cursor.getLong(cursor.getColumnIndex("start_time"))
            // Text that does not parse as JSON becomes null rather than throwing, for both params
            // and value_array.
            val params = cursor.getString(cursor.getColumnIndex("params"))?.let {
                try {
                    JSONObject(it)
                } catch (e: Exception) {
                    null
                }
            }
            val interval = cursor.getString(cursor.getColumnIndex("interval"))
            val count = cursor.getInt(cursor.getColumnIndex("count"))
            val sum = cursor.getDouble(cursor.getColumnIndex("sum"))
            val endTime = cursor.getLong(cursor.getColumnIndex("end_time"))
            val valueArray = cursor.getString(cursor.getColumnIndex("value_array"))?.let {
                try {
                    JSONArray(it)
                } catch (e: Exception) {
                    null
                }
            }
            // Counters are assigned after construction; otherwise endTime would take startTime and
            // the others would stay zero or null.
            val metric = Metric(name, groupId, aggTypes, startTime, params, interval)
            metric.count = count
            metric.sum = sum
            metric.endTime = endTime
            metric.valueArray = valueArray
            return metric
        }
    }
}
