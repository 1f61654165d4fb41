/* Stand-in for the short-drama SDK's error (see ../DJXSdk.kt). */
package com.bytedance.sdk.djx.model

class DJXError(val code: Int, val msg: String) {
    override fun toString() = "DJXError($code, $msg)"
}
