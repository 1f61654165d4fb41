package io.legado.app.exception

/**
 * Exception that carries a message together with an integer wait time.
 */
class ConcurrentException(msg: String, val waitTime: Int) :
    NoStackTraceException(msg)
