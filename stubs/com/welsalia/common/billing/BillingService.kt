/*
 * Stand-in for the maker's billing server and the WeChat Pay / Alipay pay apps: it lists the VIP
 * goods shipped in assets/vip_goods.json and keeps the orders in SharedPreferences. No pay app
 * can take money here, so a new order stays unpaid; only markPaid (a test's own call) marks one
 * paid, and the paid orders give the VIP end time.
 */
package com.welsalia.common.billing

import android.content.Context
import com.welsalia.common.PayCallback
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import org.json.JSONArray
import org.json.JSONObject

object BillingService {

    private const val DAY = 24 * 60 * 60 * 1000L

    fun goods(context: Context): List<GoodInfo> {
        val array = JSONArray(context.assets.open("vip_goods.json").bufferedReader().use { it.readText() })
        return (0 until array.length()).map { i ->
            val good = array.getJSONObject(i)
            GoodInfo(
                good.getString("id"), good.getString("name"), good.getDouble("price"),
                good.optDouble("originalPrice").takeUnless { it.isNaN() },
                good.optString("angleCopy"), good.optString("bottomCopy"), good.getInt("days")
            )
        }
    }

    /** Opens an order for [good] paid through [channel] and answers with its state. */
    fun pay(context: Context, good: GoodInfo, channel: PayChannel, callback: PayCallback) {
        val orders = orders(context)
        val orderNo = "${channel.name}${System.currentTimeMillis()}${orders.length()}"
        orders.put(JSONObject().put("orderNo", orderNo).put("days", good.days).put("paidAt", 0L))
        save(context, orders)
        if (isPaid(context, orderNo)) callback(true, "支付成功", orderNo) else callback(false, "支付未完成", orderNo)
    }

    fun orderNos(context: Context): List<String> =
        orders(context).let { orders -> (0 until orders.length()).map { orders.getJSONObject(it).getString("orderNo") } }

    fun isPaid(context: Context, orderNo: String): Boolean = find(orders(context), orderNo)?.optLong("paidAt", 0L)?.let { it > 0 } ?: false

    /** Marks an order paid at [paidAt] (now), as the pay app would report once the money arrived. */
    fun markPaid(context: Context, orderNo: String, paidAt: Long = System.currentTimeMillis()) {
        val orders = orders(context)
        find(orders, orderNo)?.put("paidAt", paidAt)
        save(context, orders)
    }

    /** The time the paid orders' VIP lasts until, each one starting when the one before ends; null when none is paid. */
    fun vipUntil(context: Context): Long? {
        val orders = orders(context)
        val paid = (0 until orders.length()).map { orders.getJSONObject(it) }.filter { it.optLong("paidAt", 0L) > 0 }
            .sortedBy { it.getLong("paidAt") }
        if (paid.isEmpty()) return null
        return paid.fold(0L) { until, order -> maxOf(until, order.getLong("paidAt")) + order.getInt("days") * DAY }
    }

    private fun find(orders: JSONArray, orderNo: String): JSONObject? =
        (0 until orders.length()).map { orders.getJSONObject(it) }.firstOrNull { it.getString("orderNo") == orderNo }

    private fun orders(context: Context) =
        JSONArray(context.getSharedPreferences("billing_orders", Context.MODE_PRIVATE).getString("orders", "[]"))

    private fun save(context: Context, orders: JSONArray) {
        context.getSharedPreferences("billing_orders", Context.MODE_PRIVATE).edit().putString("orders", orders.toString()).apply()
    }
}
