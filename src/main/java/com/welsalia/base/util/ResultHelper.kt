package com.welsalia.base.util

import android.os.Bundle

/** Results a page hands back to the page that opened it (see PageStack.finishWithResult). */
object ResultHelper {

    /** A page that takes the results of the pages it opened. */
    interface ResultListener {
        fun onResultReceived(data: Bundle)
    }
}
