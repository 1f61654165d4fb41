package com.mellavel.wukongfreenovel.wxapi

import android.app.Activity
import android.os.Bundle
import app.wxpay.WxPayManager
import com.welsalia.wechatloginpay.WeChatConfig

class WXPayEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this activity to WxPayManager first, then to WeChatConfig, and closes.
        WxPayManager.handleWxIntent(this)
        WeChatConfig.instance.handleIntent(this)
        finish()
    }
}
