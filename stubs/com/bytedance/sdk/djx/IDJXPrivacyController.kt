/* Stand-in for the short-drama SDK's privacy controller (see DJXSdk.kt). */
package com.bytedance.sdk.djx

abstract class IDJXPrivacyController {
    open fun isTeenagerMode(): Boolean = false
}
