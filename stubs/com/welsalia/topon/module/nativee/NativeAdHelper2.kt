/*
 * Stand-in for the native ad service: it shows no ad and leaves the container empty. Each
 * request is noted in requests (the placement id).
 */
package com.welsalia.topon.module.nativee

import android.app.Activity
import android.view.ViewGroup

class NativeAdHelper2(private val activity: Activity) {

    fun show(placementId: String, container: ViewGroup) {
        requests.add(placementId)
    }

    companion object {
        val requests = ArrayList<String>()
    }
}
