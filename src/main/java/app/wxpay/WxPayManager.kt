/*
 * Launches a WeChat mini program to take a payment, then turns WeChat's reply into a PayCallback
 * result. startMiniProgramPay shows a dialog, stores the order in pendingPay, builds the mini
 * program path with the saved access token, and sends the request. The caller must then pass the
 * returning activity's intent to handleWxIntent so that onResp runs. onResp reads payStatus,
 * closes the dialog, reports the result, opens the fail screen on failure, and clears pendingPay.
 * All state lives in this singleton, so a second call before the reply overwrites the first order.
 */
package app.wxpay

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.common.PayCallback
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.huifuwepay.module.fail.HuifuPayFailActivity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import logging.LogForest
import org.json.JSONObject

object WxPayManager : IWXAPIEventHandler {

    /**
     * Recreated on every startMiniProgramPay call, and handleWxIntent does nothing while it is
     * still null.
     */
    @JvmField
    var wxApi: IWXAPI? = null
    /**
     * onResp ignores launch replies while this is null and resets it after reporting.
     */
    @JvmField
    var pendingPay: PayParams? = null
    /**
     * Stays null when the starting activity is not a FragmentActivity, because the dialog is shown
     * only then.
     */
    @JvmField
    var payDialog: CommonBindDialog<*>? = null
    /**
     * Must be set before startMiniProgramPay, which throws when it is null or empty.
     */
    @JvmField
    var appId: String? = null

    fun handleWxIntent(activity: Activity) {
        wxApi?.handleIntent(activity.intent, this)
    }

    fun startMiniProgramPay(
        activity: Activity,
        goodName: String,
        transAmt: Float,
        outTradeNo: String,
        miniAppOriginId: String,
        miniAppPath: String,
        business: String,
        callback: PayCallback
    ) {
        if(appId.isNullOrEmpty()) throw IllegalArgumentException("please config wxAppId")

        if (activity is FragmentActivity) {
            payDialog = bindDialog(PayDialogConfig).also { it.show(activity) }
        }

        wxApi = WXAPIFactory.createWXAPI(activity, appId)
        pendingPay = PayParams(activity, outTradeNo, goodName, transAmt, callback)

        val req = WXLaunchMiniProgram.Req()
        req.userName = miniAppOriginId

        // The amount always has two decimals, so 12.5f becomes 12.50. The token goes last so that
        // logging can cut it off at "&token=".
        var path =
            "${miniAppPath}?business=${business}&outTradeNo=${outTradeNo}&goodsDesc=${goodName}&transAmt=${
                String.format("%.2f", transAmt)
            }&token="

        // Reads the token JSON from preferences named after the package and parses it with Moshi;
        // a missing entry gives null.
        val token = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
            .getString("sp_auth_token_info", null)
            ?.run { Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(AuthTokenInfo::class.java).fromJson(this) }

        path += token?.access_token

        req.path = path

        // the access token is left out of the log
        LogForest.logger.logVerbose(
            "wechatPay, " +
                    "goodName: $goodName, " +
                    "amount: $transAmt, " +
                    "outTradeNo: $outTradeNo, " +
                    "miniAppOriginId: $miniAppOriginId, " +
                    "business: $business, " +
                    "miniAppPath: ${req.path.substringBefore("&token=")}"
        )

        // a LAN API domain launches the preview build of the mini program
        if ("app-api.example".contains("192.168")) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        }

        // The result comes back later through onResp, not as a return value.
        wxApi?.sendReq(req)
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            // Only mini program launch replies that arrive while a payment is pending are handled;
            // any other reply leaves the state untouched.
            if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM && pendingPay != null) {
                val respCustom = (resp as WXLaunchMiniProgram.Resp)
                val extMessage = respCustom.extMsg
                LogForest.logger.logVerbose("onResp, resp: ${respCustom.errCode}, $extMessage")

                // A null extMsg, a JSON object without the key, or invalid JSON all count as
                // failure; for example, "{}" gives false.
                val payStatus = kotlin.runCatching {
                    JSONObject(extMessage).getBoolean("payStatus")
                }.getOrDefault(false)

                // State loss is allowed because the reply can arrive after the activity has saved
                // its state.
                payDialog?.dismissAllowingStateLoss()
                payDialog = null

                if (!payStatus) {
                    // Every non-success result is reported as a user cancel with code 2, then the
                    // fail screen opens with the order's amount, number and name.
                    pendingPay?.wxCallback?.invoke(false, "用户取消", "2")

                    val intentBuilder = ActivityIntentBuilder(pendingPay!!.activity)
                    intentBuilder.putExtras("INTENT_AMOUNT", pendingPay!!.transAmt)
                    intentBuilder.putExtra("INTENT_ORDER_NO", pendingPay!!.outTradeNo)
                    intentBuilder.putExtra("INTENT_GOOD_NAME", pendingPay!!.goodsDesc)
                    intentBuilder.startActivity(HuifuPayFailActivity::class.java, null)
                } else {
                    pendingPay?.wxCallback?.invoke(true, "支付成功", "8000")
                }

                // This is cleared last, so a repeated reply for the same order is ignored.
                pendingPay = null
            }
        }
    }

    /**
     * Keeps the starting activity so that the fail screen can be launched from it once WeChat
     * replies.
     */
    data class PayParams(
        val activity: Activity,
        val outTradeNo: String,
        val goodsDesc: String,
        val transAmt: Float,
        val wxCallback: PayCallback

    )
}
