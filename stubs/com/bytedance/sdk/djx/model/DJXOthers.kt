/* Stand-in for the short-drama SDK's paging info (see ../DJXSdk.kt). */
package com.bytedance.sdk.djx.model

class DJXOthers(val hasMore: Boolean)
