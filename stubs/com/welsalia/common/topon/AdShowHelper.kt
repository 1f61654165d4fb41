/*
 * Stand-in for the reward ad service: it shows no ad. Each request is noted in requests (the ad
 * id), then, as a watched ad would, it reports the ad shown and its reward earned.
 */
package com.welsalia.common.topon

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

object AdShowHelper {

    val requests = ArrayList<String>()

    /**
     * Shows reward ad [adId]; [onResult] gets the ad id and whether the reward was earned. The
     * other arguments (the app passes null and false) change nothing here.
     */
    fun showRewardAd(
        activity: FragmentActivity,
        adId: String,
        extra1: Any?,
        extra2: Any?,
        extra3: Any?,
        onResult: (Any?, Boolean) -> Unit,
        flag: Boolean,
        extra4: Any?
    ) {
        requests.add(adId)
        Handler(Looper.getMainLooper()).post { onResult(adId, true) }
    }
}
