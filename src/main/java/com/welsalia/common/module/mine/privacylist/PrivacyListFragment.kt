/*
 * Builds a heading and one status line in code from the fragment's arguments.
 */
package com.welsalia.common.module.mine.privacylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** 隐私设置: shows whether personalized recommendation is on, as the caller passes it. */
class PrivacyListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a missing key read as off.
        // ActivityIntentBuilder.putExtra("personalized_recommendation", true) stores a Boolean,
        // which FragmentContainerActivity passes into these arguments, giving 已开启.
        val personalized = arguments?.getBoolean("personalized_recommendation", false) ?: false
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "隐私设置" })
            addView(TextView(context).apply { text = if (personalized) "个性化推荐：已开启" else "个性化推荐：已关闭" })
        }
    }
}
