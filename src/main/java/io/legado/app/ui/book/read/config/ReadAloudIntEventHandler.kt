/*
 * Handles an Int event by ignoring the value and doing nothing at all.
 */
package io.legado.app.ui.book.read.config

private object ReadAloudIntEventHandler : (Int) -> Unit {
    override fun invoke(v: Int) {}
}
