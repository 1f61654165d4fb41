/*
 * Wraps a plain callback as a LiveData Observer that forwards each value unchanged.
 */
package io.legado.app.ui.book.read.config

import androidx.lifecycle.Observer

class ReadAloudEventObserver2(private val observer: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        observer(value)
    }
}
