/* Stand-in for the short-drama SDK's unlock ad mode (see ../DJXSdk.kt). */
package com.bytedance.sdk.djx.model

enum class DJXDramaUnlockAdMode {
    /** The app shows its own reward ad (IDJXDramaUnlockListener.showCustomAd). */
    MODE_SPECIFIC
}
