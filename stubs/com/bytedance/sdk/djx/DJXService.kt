/* The short-drama stand-in's content service (see DJXSdk.kt). */
package com.bytedance.sdk.djx

import android.content.Context
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import org.json.JSONArray
import org.json.JSONObject

internal class DJXService(
    private val context: Context,
    private val privacyController: IDJXPrivacyController
) : IDJXService {

    private val catalogue = ArrayList<JSONObject>()
    private val store by lazy { context.getSharedPreferences("djx_sdk", Context.MODE_PRIVATE) }
    var started = false
        private set

    fun load(): Boolean {
        if (!started) {
            val json = context.assets.open("djx_catalogue.json").bufferedReader().use { it.readText() }
            val array = JSONArray(json)
            for (i in 0 until array.length()) catalogue.add(array.getJSONObject(i))
            started = true
        }
        return started
    }

    private fun answer(callback: IDJXService.IDJXCallback, result: Any?, hasMore: Boolean = false) {
        DJXSdk.handler.post {
            if (privacyController.isTeenagerMode()) callback.onError(DJXError(-2, "teenager mode"))
            else callback.onSuccess(result, DJXOthers(hasMore))
        }
    }

    private fun <T> page(list: List<T>, page: Int, count: Int): List<T> =
        list.drop((page - 1).coerceAtLeast(0) * count).take(count)

    /** Entries of a stored list: {"id", "time", and for history "index"}, newest first. */
    private fun entries(key: String): MutableList<JSONObject> {
        val array = JSONArray(store.getString(key, "[]"))
        return MutableList(array.length()) { array.getJSONObject(it) }
    }

    private fun save(key: String, list: List<JSONObject>) {
        store.edit().putString(key, JSONArray(list).toString()).apply()
    }

    fun drama(id: Long): DJXDrama? = catalogue.firstOrNull { it.getLong("id") == id }?.let { drama(it) }

    private fun drama(o: JSONObject) = DJXDrama().apply {
        id = o.getLong("id")
        title = o.getString("title")
        type = o.getString("type")
        typeId = o.optLong("typeId")
        total = o.getInt("total")
        desc = o.getString("desc")
        scriptName = o.optString("scriptName", title)
        scriptAuthor = o.optString("scriptAuthor")
        coverImage = o.optString("coverImage")
        status = if (o.optBoolean("finished", true)) 1 else 0
        val favor = entries("favor").firstOrNull { it.getLong("id") == id }
        isFavor = favor != null
        favoriteTime = favor?.getLong("time") ?: 0
    }

    override fun requestDramaCategoryList(callback: IDJXService.IDJXCallback) {
        answer(callback, catalogue.map { it.getString("type") }.distinct())
    }

    override fun requestDramaByCategory(category: String, page: Int, count: Int, callback: IDJXService.IDJXCallback) {
        val list = catalogue.filter { it.getString("type") == category }.map { drama(it) }
        answer(callback, page(list, page, count), page * count < list.size)
    }

    override fun getFavorList(page: Int, count: Int, callback: IDJXService.IDJXCallback) {
        val list = entries("favor").mapNotNull { drama(it.getLong("id")) }
        answer(callback, page(list, page, count), page * count < list.size)
    }

    override fun favorDrama(id: Long, favor: Boolean, callback: IDJXService.IDJXCallback) {
        if (drama(id) == null) {
            DJXSdk.handler.post { callback.onError(DJXError(-1, "no drama $id")) }
            return
        }
        val list = entries("favor").filter { it.getLong("id") != id }.toMutableList()
        if (favor) list.add(0, JSONObject().put("id", id).put("time", System.currentTimeMillis()))
        save("favor", list)
        answer(callback, favor)
    }

    override fun getDramaHistory(page: Int, count: Int, callback: IDJXService.IDJXCallback) {
        val list = entries("history").mapNotNull { e ->
            drama(e.getLong("id"))?.apply {
                index = e.getInt("index")
                // In seconds, as the SDK gives it.
                actionTime = e.getLong("time") / 1000
            }
        }
        answer(callback, page(list, page, count), page * count < list.size)
    }

    override fun clearDramaHistory(callback: IDJXService.IDJXCallback) {
        save("history", emptyList())
        answer(callback, true)
    }

    /** The player records the episode reached. */
    fun recordHistory(id: Long, index: Int) {
        val list = entries("history").filter { it.getLong("id") != id }.toMutableList()
        list.add(0, JSONObject().put("id", id).put("index", index).put("time", System.currentTimeMillis()))
        save("history", list)
    }
}
