/*
 * Starts FragmentContainerActivity through an activity result launcher, with the VIP fragment's
 * class name, its tag and the caller's extras. The container passes those extras on as the
 * fragment's arguments.
 */
package com.welsalia.common.module.mine.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.welsalia.base.util.FragmentContainerActivity
import kotlinx.coroutines.CoroutineScope

/** Opens the VIP page [fragmentClass] through [launcher], so its result comes back. */
class VipActivityLaunchBlock(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val fragmentClass: Class<out Fragment>,
    private val tag: String?,
    private val extras: Bundle?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(context, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.FRAGMENT, fragmentClass.name)
            .putExtra(FragmentContainerActivity.TAG, tag)
        // The extras are added after the name and tag, so extras under the keys fragment or tag
        // replace them.
        extras?.let { intent.putExtras(it) }
        launcher.launch(intent)
    }
}
