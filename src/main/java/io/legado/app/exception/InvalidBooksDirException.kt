/*
 * Exception type signalling an invalid books directory, with a caller-supplied message.
 */
package io.legado.app.exception

class InvalidBooksDirException(msg: String) : NoStackTraceException(msg)
