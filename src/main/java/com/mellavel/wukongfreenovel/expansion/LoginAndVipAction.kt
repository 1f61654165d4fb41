/*
 * Gates a feature behind VIP status. Online non-VIP users see a toast and are sent to the VIP
 * screen. Offline or VIP users get the success callback at once. The VIP screen is launched from a
 * headless fragment, whose result launcher passes the outcome to VipActivityResultCallback along
 * with both wrapped callbacks.
 */
package com.mellavel.wukongfreenovel.expansion

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welsalia.common.AhzyAdvertisingRegistry
import com.welsalia.common.module.mine.vip.VipActivityLaunchBlock
import com.welsalia.common.module.mine.vip.VipActivityResultCallback
import com.welsalia.common.util.ConnectionChecker
import io.legado.app.vip.VipFragment
import toast.ToastHelper

fun FragmentActivity.loginAndVip(
    failCallback: () -> Unit = LoginAndVipNoOpFail,
    successCallback: () -> Unit = LoginAndVipNoOpSuccess,
) {
    val activity = this
    if (ConnectionChecker.isConnected() && !AhzyAdvertisingRegistry.isVip(activity)) {
        val failureAction = VipFailureCallback(failCallback)
        val successAction = VipSuccessCallback(successCallback)
        if (!AhzyAdvertisingRegistry.isVip(activity)) {
            ToastHelper.show(activity, "该功能需要会员")
            val supportFragmentManager = activity.supportFragmentManager
            // Headless fragment that hosts the result launcher for the VIP screen
            val fragment = Fragment()
            // commit() is asynchronous, so the registration below still happens before the
            // fragment is created, as the activity result API requires.
            supportFragmentManager.beginTransaction().add(fragment, "vipActivityResultFragment").commit()
            val launcher = fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                VipActivityResultCallback(fragment, supportFragmentManager, successAction, failureAction),
            )
            // launchWhenCreated defers launching until the fragment has been attached and created.
            fragment.lifecycleScope.launchWhenCreated(
                VipActivityLaunchBlock(launcher, activity, VipFragment::class.java, null, null),
            )
            return
        }
        successAction.invoke()
        return
    }
    successCallback.invoke()
}
