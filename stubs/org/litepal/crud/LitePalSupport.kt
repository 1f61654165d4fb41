/* Stand-in for LitePal's model base class (see ../LitePal.kt): save() inserts or updates the row, delete() removes it. */
package org.litepal.crud

import org.litepal.LitePal

abstract class LitePalSupport {

    @Transient
    private var baseObjId: Long = 0

    fun isSaved(): Boolean = baseObjId > 0

    fun save(): Boolean {
        val db = LitePal.db(javaClass)
        val values = LitePal.contentValues(this)
        if (isSaved()) {
            db.update(LitePal.tableName(javaClass), values, "id = ?", arrayOf(baseObjId.toString()))
        } else {
            assignId(db.insert(LitePal.tableName(javaClass), null, values))
        }
        return baseObjId > 0
    }

    fun delete(): Int {
        if (!isSaved()) return 0
        val rows = LitePal.delete(javaClass, baseObjId)
        assignId(0)
        return rows
    }

    /** Counts the object as not saved, so the next save() inserts a new row. */
    fun clearSavedState() = assignId(0)

    /** Keeps the row id, and writes it to the model's own id field when it has one, as LitePal does. */
    internal fun assignId(id: Long) {
        baseObjId = id
        var c: Class<*>? = javaClass
        while (c != null && c != LitePalSupport::class.java) {
            c.declaredFields.firstOrNull { it.name == "id" }?.let { f ->
                f.isAccessible = true
                when (f.type) {
                    java.lang.Long.TYPE -> f.setLong(this, id)
                    java.lang.Integer.TYPE -> f.setInt(this, id.toInt())
                }
                return
            }
            c = c.superclass
        }
    }
}
