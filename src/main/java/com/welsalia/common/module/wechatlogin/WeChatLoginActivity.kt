package com.welsalia.common.module.wechatlogin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.wechatloginpay.WeChatConfig
import toast.ToastHelper

/** Signs in through WeChat and closes with the result; the user is kept in AhzyGlobalLiveData. */
class WeChatLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatConfig.instance.login(this) { user ->
            if (user != null) {
                AhzyGlobalLiveData.oAhzyUserLiveData.value = user
                setResult(RESULT_OK)
            } else {
                ToastHelper.show(this, "登录失败")
            }
            finish()
        }
    }
}
