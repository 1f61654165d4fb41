/* Stand-in for the short-drama SDK's unlock method (see ../DJXSdk.kt). */
package com.bytedance.sdk.djx.model

enum class DJXDramaUnlockMethod {
    /** Unlocked by watching a reward ad. */
    METHOD_AD
}
