/*
 * Contract for keys that tell bindings apart, each exposing one string value.
 */
package di.qualifier

interface Qualifier {
    val value: String
}
