package com.welsalia.common

/** A payment's answer: paid or not, a message for the user, and the pay code or order number. */
typealias PayCallback = (success: Boolean, msg: String, code: String) -> Unit
