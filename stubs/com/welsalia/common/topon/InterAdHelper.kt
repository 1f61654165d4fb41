/*
 * Stand-in for the interstitial ad service: it shows no ad. Each request is noted in requests
 * (the ad's switch key), then the callback that follows a closed ad runs.
 */
package com.welsalia.common.topon

import androidx.fragment.app.FragmentActivity

object InterAdHelper {

    val requests = ArrayList<String>()

    fun show(activity: FragmentActivity, adSwitcher: String, onClose: () -> Unit) {
        requests.add(adSwitcher)
        onClose()
    }
}
