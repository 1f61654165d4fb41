/* Stand-in for the short-drama SDK's unlock type (see ../DJXSdk.kt). */
package com.bytedance.sdk.djx.model

enum class DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT,

    /** The next unlock flow is told it continues this one ("is_continuity_unlock"). */
    UNLOCKTYPE_CONTINUES
}
