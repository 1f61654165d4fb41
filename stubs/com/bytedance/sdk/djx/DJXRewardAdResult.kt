/* Stand-in for the short-drama SDK's reward ad result (see DJXSdk.kt). */
package com.bytedance.sdk.djx

/** Whether the app's reward ad was watched to its reward. */
class DJXRewardAdResult(val isVerify: Boolean)
