/*
 * Privacy controller for the DJX SDK that always reports teenager mode off.
 */
package app.adsdk

import com.bytedance.sdk.djx.IDJXPrivacyController

class DjxPrivacyController : IDJXPrivacyController() {
    override fun isTeenagerMode(): Boolean = false
}
