/*
 * Builds a two-line page in code: a heading, and the contact e-mail read from the contact_email
 * switch.
 */
package com.welsalia.common.module.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.common.util.ConnectionChecker

/** 意见反馈: tells where to send feedback, the configured contact e-mail. */
class FeedbackFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "意见反馈" })
            // Read on each view creation. A missing switch, or one read before
            // ConnectionChecker.init loads the switches, leaves nothing after the colon.
            addView(TextView(context).apply { text = "反馈请发送邮件至：${ConnectionChecker.getString("contact_email").orEmpty()}" })
        }
    }
}
