/*
 * Configures and starts the DP SDK: it reads a stored font preference, builds a config with luck
 * features off, attaches DpPrivacyController, and then calls init and start.
 */
package app.adsdk

import android.app.Application
import android.content.Context
import com.mellavel.wukongfreenovel.MyApplication.SdkInitCallback.MiniVideoStatusCallback
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig

object DpSdkInitializer {
	@JvmStatic
	fun initSdk(application: Application, callback: MiniVideoStatusCallback) {
		val sp = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
		// A missing preferences object or key falls back to the normal font.
		val xlFont = sp?.getBoolean("sp_key_xl_font", false) ?: false

		val dpConfig = DPSdkConfig.Builder()
			.debug(true)
			.disableABTest(false)
			.newUser(false)
			.aliveSeconds(0)
			.fontStyle(if (xlFont) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL)
			.luckConfig(
				DPSdkConfig.LuckConfig()
					.application(application)
					.enableLuck(false)
			)
			.build()
		dpConfig.setPrivacyController(DpPrivacyController())

		DPSdk.init(application, "SDK_Setting_5667289.json", dpConfig)
		// The start outcome reaches the callback only through DpStartListener, not as a return
		// value.
		DPSdk.start(DpStartListener(callback))
	}
}
