/*
 * Starts WeChatLoginActivity through an activity result launcher, with the allowed sign-in
 * channels as enum names plus the caller's extras.
 */
package com.welsalia.common.module.wechatlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.welsalia.common.data.bean.LoginChannel
import kotlinx.coroutines.CoroutineScope

/** Opens the sign-in page through [launcher] with [loginChannels] (WeChat when null). */
class LaunchWeChatLoginBlock(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val loginChannels: List<LoginChannel>?,
    private val extras: Bundle?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null becomes ["WECHAT"], listOf(QQ, HUAWEI) becomes ["QQ", "HUAWEI"], and an empty list
        // stays empty.
        val channels = (loginChannels ?: listOf(LoginChannel.WECHAT)).mapTo(ArrayList()) { it.name }
        val intent = Intent(context, WeChatLoginActivity::class.java).putStringArrayListExtra("login_channel_list", channels)
        // The extras come after the channel list, so an extra named login_channel_list replaces
        // it.
        extras?.let { intent.putExtras(it) }
        launcher.launch(intent)
    }
}
