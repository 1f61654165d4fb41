/* Stand-in for LitePal's FluentQuery (see LitePal.kt): where(...).order(...).find/findFirst. */
package org.litepal

class FluentQuery internal constructor(private val conditions: List<String>) {

    private var orderBy: String? = null

    fun order(column: String): FluentQuery = apply { orderBy = column }

    fun <T> find(modelClass: Class<T>): List<T> = query(modelClass, null)

    fun <T> findFirst(modelClass: Class<T>): T? = query(modelClass, "1").firstOrNull()

    /**
     * Without order() the rows sort by id here, whereas LitePal adds no order by.
     */
    private fun <T> query(modelClass: Class<T>, limit: String?): List<T> =
        LitePal.db(modelClass).query(
            LitePal.tableName(modelClass), null, conditions.firstOrNull(),
            conditions.drop(1).toTypedArray(), null, null, orderBy ?: "id", limit
        ).use { c -> generateSequence { if (c.moveToNext()) LitePal.read(modelClass, c) else null }.toList() }
}
