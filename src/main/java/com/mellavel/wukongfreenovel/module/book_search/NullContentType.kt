/*
 * A single shared function object that accepts any argument type and ignores it.
 */
package com.mellavel.wukongfreenovel.module.book_search

object NullContentType : (Any?) -> Nothing? {
    // 始终返回 null
    override fun invoke(input: Any?): Nothing? = null
}
