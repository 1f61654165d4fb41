package com.mellavel.wukongfreenovel.expansion

import androidx.fragment.app.FragmentActivity
import toast.ToastHelper

/**
 * Runs the caller's failure callback first, then shows a login-failed toast on the given activity.
 */
internal class LoginFailureAction(
    private val failCallback: () -> Unit,
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        failCallback.invoke()
        ToastHelper.show(activity, "登录失败")
    }
}
