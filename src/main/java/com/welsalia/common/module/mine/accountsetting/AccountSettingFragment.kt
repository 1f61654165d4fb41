/*
 * Shows the signed-in user's nickname under a heading, built in code without a layout.
 */
package com.welsalia.common.module.mine.accountsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.common.AhzyLib

/** 账号设置: the signed-in user's account. */
class AccountSettingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The user is read once per view creation, so a later sign-in or sign-out shows only when
        // the view is rebuilt. While signed out, the nickname is empty.
        val user = AhzyLib.getUser(inflater.context)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "账号设置" })
            addView(TextView(context).apply { text = "昵称：${user?.nickName.orEmpty()}" })
        }
    }
}
