/*
 * Takes the DP SDK's start result, passes a status string to e.g, and then invokes the callback
 * with only the success flag, dropping the message.
 */
package app.adsdk

import com.mellavel.wukongfreenovel.MyApplication.SdkInitCallback.MiniVideoStatusCallback
import com.bytedance.framwork.core.fg.e
import com.bytedance.sdk.dp.DPSdk

class DpStartListener(private val callback: MiniVideoStatusCallback) : DPSdk.StartListener {
	override fun onStartComplete(success: Boolean, msg: String?) {
		e.g("穿山甲_小视频 start result=$success, msg=$msg")
		callback(success)
	}
}
