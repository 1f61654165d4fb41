/* Stand-in for the short-drama SDK's player listener (see ../../DJXSdk.kt). */
package com.bytedance.sdk.djx.interfaces.listener

import android.view.View
import android.view.ViewGroup

abstract class IDJXDramaListener {

    /** A view of the app's own shown over the player, or null for none. */
    open fun createCustomView(parent: ViewGroup?, info: Map<String, Any>?): View? = null

    /** The player moved to the episode at [position] (from 0). */
    open fun onDJXPageChange(position: Int, info: Map<String, Any>?) {
    }
}
