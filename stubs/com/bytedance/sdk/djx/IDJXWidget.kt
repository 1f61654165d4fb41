/* Stand-in for the short-drama SDK's widget (see DJXSdk.kt). */
package com.bytedance.sdk.djx

import androidx.fragment.app.Fragment

interface IDJXWidget {

    /** The page the app puts into its own container. */
    val fragment: Fragment

    /** Moves the player to episode [index] (from 1). */
    fun setCurrentDramaIndex(index: Int)
}
