/*
 * Qualifier keyed by a class; data-class equality compares only type, never the derived value
 * string.
 */
package di.qualifier

import kotlin.reflect.KClass
import naming.typeName

data class TypeQualifier(val type: KClass<*>) : Qualifier {
    override val value: String = typeName(type)

    override fun toString(): String {
        return "q:'$value'"
    }
}
