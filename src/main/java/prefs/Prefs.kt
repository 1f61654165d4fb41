package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store (the default SharedPreferences file): typed reads with a default,
 * and putValue for writes.
 */
fun Context.prefs(): SharedPreferences = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

fun Context.getBoolean(key: String, defaultValue: Boolean): Boolean = prefs().getBoolean(key, defaultValue)

fun Context.getInt(defaultValue: Int, key: String): Int = prefs().getInt(key, defaultValue)

fun Context.getString(key: String, defaultValue: String?): String? = prefs().getString(key, defaultValue)

fun Context.putValue(key: String, value: Any) {
    prefs().edit().apply {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value.toString())
        }
    }.apply()
}
