/*
 * Stand-in for the maker's WeChat sign-in module and its sign-in server. With no WeChat app (as
 * here) it answers not signed in at once; with one, it sends the sign-in request through the
 * served WeChat SDK, and the answer the entry activity hands back is read by the SDK, but no server
 * turns its code into a user here, so that answer is not signed in either.
 */
package com.welsalia.wechatloginpay

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welsalia.common.data.bean.User

class WeChatConfig private constructor() : IWXAPIEventHandler {

    private var api: IWXAPI? = null

    private var pending: ((User?) -> Unit)? = null

    /** Signs in through WeChat; [callback] gets the user, or null when not signed in. */
    fun login(context: Context, callback: (User?) -> Unit) {
        if (context.packageManager.getLaunchIntentForPackage("com.tencent.mm") == null) {
            callback(null)
            return
        }
        pending = callback
        val wxApi = WXAPIFactory.createWXAPI(context, null, true).also { api = it }
        wxApi.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
    }

    fun handleIntent(activity: Activity) {
        api?.handleIntent(activity.intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            pending?.invoke(null)
            pending = null
        }
    }

    companion object {
        val instance by lazy { WeChatConfig() }
    }
}
