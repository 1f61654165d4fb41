/*
 * Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves.
 * Only the members the app calls, stored for real in Android's SQLite: one table a model
 * class, named after the class, one column a field of a plain type, "id" the row id.
 */
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {

    private lateinit var context: Context
    private var database: SQLiteDatabase? = null
    private val tables = HashSet<String>()

    @JvmStatic
    fun initialize(context: Context) {
        // Unlike LitePal, whose initialize only keeps the context, this also closes any open
        // database and forgets which tables were checked.
        this.context = context.applicationContext ?: context
        database?.close()
        database = null
        tables.clear()
    }

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): List<T> = where().find(modelClass)

    /**
     * Nulls are dropped here, and no check is made that the ? count matches the arguments, which
     * LitePal does and throws on.
     */
    @JvmStatic
    fun where(vararg conditions: String?): FluentQuery = FluentQuery(conditions.filterNotNull())

    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String?): Int {
        val args = conditions.filterNotNull()
        return db(modelClass).delete(tableName(modelClass), args.firstOrNull(), args.drop(1).toTypedArray())
    }

    @JvmStatic
    fun delete(modelClass: Class<*>, id: Long): Int =
        db(modelClass).delete(tableName(modelClass), "id = ?", arrayOf(id.toString()))

    @JvmStatic
    fun update(modelClass: Class<*>, values: ContentValues, id: Long): Int =
        db(modelClass).update(tableName(modelClass), values, "id = ?", arrayOf(id.toString()))

    internal fun tableName(modelClass: Class<*>) = modelClass.simpleName.lowercase()

    /** The stored fields of a model: plain types, not static or transient, "id" aside. */
    internal fun columns(modelClass: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var c: Class<*>? = modelClass
        while (c != null && c != LitePalSupport::class.java && c != Any::class.java) {
            c.declaredFields.filterTo(fields) {
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) &&
                    it.name != "id" && sqlType(it.type) != null
            }
            c = c.superclass
        }
        fields.forEach { it.isAccessible = true }
        return fields
    }

    /**
     * Only these types get columns; fields LitePal also stores, such as Date, char or a boxed
     * Short, are skipped here.
     */
    private fun sqlType(type: Class<*>): String? = when (type) {
        String::class.java -> "text"
        java.lang.Integer.TYPE, java.lang.Long.TYPE, java.lang.Short.TYPE, java.lang.Boolean.TYPE,
        java.lang.Integer::class.java, java.lang.Long::class.java, java.lang.Boolean::class.java -> "integer"
        java.lang.Double.TYPE, java.lang.Float.TYPE, java.lang.Double::class.java, java.lang.Float::class.java -> "real"
        else -> null
    }

    /** Opens the database and creates (or widens) the model's table on first use. */
    @Synchronized
    internal fun db(modelClass: Class<*>): SQLiteDatabase {
        val db = database ?: context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null).also { database = it }
        val table = tableName(modelClass)
        // LitePal builds its tables from litepal.xml and its version; here a table is made on a
        // class's first use in this run and only ever gains missing columns.
        if (tables.add(table)) {
            db.execSQL("create table if not exists $table (id integer primary key autoincrement)")
            val existing = db.rawQuery("pragma table_info($table)", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(1).lowercase() else null }.toSet()
            }
            columns(modelClass).filter { it.name.lowercase() !in existing }.forEach {
                db.execSQL("alter table $table add column ${it.name} ${sqlType(it.type)}")
            }
        }
        return db
    }

    internal fun contentValues(model: Any): ContentValues = ContentValues().apply {
        columns(model.javaClass).forEach { f ->
            when (val v = f.get(model)) {
                null -> putNull(f.name)
                is String -> put(f.name, v)
                is Boolean -> put(f.name, if (v) 1 else 0)
                is Int -> put(f.name, v)
                is Long -> put(f.name, v)
                is Short -> put(f.name, v)
                is Double -> put(f.name, v)
                is Float -> put(f.name, v)
            }
        }
    }

    /** Builds a model from the cursor's row: the constructor with the fewest parameters, then the fields. */
    internal fun <T> read(modelClass: Class<T>, cursor: Cursor): T {
        val constructor = modelClass.declaredConstructors.filter { !it.isSynthetic }.minBy { it.parameterCount }
        constructor.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val model = constructor.newInstance(*constructor.parameterTypes.map { emptyValue(it) }.toTypedArray()) as T
        columns(modelClass).forEach { f ->
            val i = cursor.getColumnIndex(f.name)
            if (i < 0) return@forEach
            f.set(model, if (cursor.isNull(i) && !f.type.isPrimitive) null else when (f.type) {
                String::class.java -> cursor.getString(i)
                java.lang.Integer.TYPE, java.lang.Integer::class.java -> cursor.getInt(i)
                java.lang.Long.TYPE, java.lang.Long::class.java -> cursor.getLong(i)
                java.lang.Short.TYPE -> cursor.getShort(i)
                java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> cursor.getInt(i) != 0
                java.lang.Double.TYPE, java.lang.Double::class.java -> cursor.getDouble(i)
                else -> cursor.getFloat(i)
            })
        }
        (model as? LitePalSupport)?.assignId(cursor.getLong(cursor.getColumnIndexOrThrow("id")))
        return model
    }

    private fun emptyValue(type: Class<*>): Any? = when (type) {
        String::class.java -> ""
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Double.TYPE -> 0.0
        java.lang.Float.TYPE -> 0f
        else -> null
    }
}
