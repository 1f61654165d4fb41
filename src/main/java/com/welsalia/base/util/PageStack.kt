package com.welsalia.base.util

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment

/** The open pages (BaseActivity and BaseFragment), oldest first. */
object PageStack {

    private val pages = ArrayList<Any>()

    fun push(page: Any) {
        pages.add(page)
    }

    fun remove(page: Any) {
        pages.remove(page)
    }

    /**
     * Closes the top page and those under it down to the nearest ResultListener, which then
     * receives data.
     */
    fun finishWithResult(data: Bundle) {
        val top = pages.lastOrNull() ?: return
        for (page in pages.reversed()) {
            if (page !== top && page is ResultHelper.ResultListener) {
                page.onResultReceived(data)
                return
            }
            when (page) {
                is Fragment -> page.requireActivity().finish()
                is Activity -> page.finish()
            }
        }
    }
}
