/*
 * Privacy controller for the DP SDK that always reports teenager mode off.
 */
package app.adsdk

import com.bytedance.sdk.dp.IDPPrivacyController

class DpPrivacyController : IDPPrivacyController() {
    override fun isTeenagerMode(): Boolean = false
}
