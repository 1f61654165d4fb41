package di.qualifier

class RootQualifier : Qualifier {
    override val value: String
        get() = "-Root-"

    // every instance carries the same value, so all instances are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is RootQualifier
    }

    /**
     * All instances share the fixed value, so they share one hash code, as equals requires.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
