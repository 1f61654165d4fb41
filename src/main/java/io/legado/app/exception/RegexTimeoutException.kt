/*
 * Exception type for a regex timeout, with a caller-supplied message.
 */
package io.legado.app.exception

class RegexTimeoutException(msg: String) : NoStackTraceException(msg)
