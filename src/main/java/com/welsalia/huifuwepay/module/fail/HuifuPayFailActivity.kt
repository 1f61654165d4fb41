package com.welsalia.huifuwepay.module.fail

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shown when a WeChat mini-program payment comes back unpaid: the order it was for. */
class HuifuPayFailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "支付失败\n商品：${intent.getStringExtra("INTENT_GOOD_NAME").orEmpty()}" +
                "\n金额：${String.format("%.2f", intent.getFloatExtra("INTENT_AMOUNT", 0f))}" +
                "\n订单号：${intent.getStringExtra("INTENT_ORDER_NO").orEmpty()}"
        })
    }
}
