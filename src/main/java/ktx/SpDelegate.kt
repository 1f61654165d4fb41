package ktx

import com.mellavel.wukongfreenovel.MyApplication
import prefs.prefs
import prefs.putValue
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String or Long property kept in the app's preferences under key. */
class SpDelegate<T>(private val default: T, private val key: String) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = MyApplication.instance.prefs()
        return when (default) {
            is Long -> prefs.getLong(key, default)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        MyApplication.instance.putValue(key, value as Any)
    }
}
