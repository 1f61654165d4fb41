package kotlin.sequences

/**
 * Returns a sequence which invokes the function to calculate the next value on each iteration until the function returns `null`.
 *
 * The returned sequence is constrained once to be iterated.
 */
public fun <T : Any> a(nextFunction: () -> T?): Sequence<T> = generateSequence(nextFunction)

/**
 * Returns a string representation of the sequence.
 *
 * @param separator string to be added between elements.
 */
public fun Sequence<*>.b(separator: String): String = joinToString(separator)

/**
 * Returns a sequence containing all elements of the original sequence and then all elements of the given [elements] list.
 */
public fun <T> Sequence<T>.c(elements: List<T>): Sequence<T> = this + elements
