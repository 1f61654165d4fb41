/*
 * Forwards the ad SDK's init result to the app's SdkInitCallback, passing code and message through
 * on failure, then hands a status string to e.g.
 */
package app.adsdk

import com.mellavel.wukongfreenovel.MyApplication.SdkInitCallback
import com.bytedance.framwork.core.fg.e
import com.bytedance.sdk.openadsdk.TTAdSdk

class AdSdkInitCallback(private val callback: SdkInitCallback) : TTAdSdk.Callback {
	override fun fail(code: Int, msg: String?) {
		callback.fail(code, msg)
		e.g("穿山甲Sdk TTAdSdk aysnc init fail, code = $code msg = $msg")
	}

	override fun success() {
		callback.success()
		e.g("穿山甲Sdk TTAdSdk aysnc init success")
	}
}
