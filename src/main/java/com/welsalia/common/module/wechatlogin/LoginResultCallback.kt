/*
 * Removes the helper fragment after sign-in and runs one of the two optional callbacks.
 */
package com.welsalia.common.module.wechatlogin

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.common.data.bean.AhzyGlobalLiveData

/** Back from sign-in: drops the headless [fragment], then [success] if signed in, else [fail]. */
class LoginResultCallback(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    private val success: (() -> Unit)?,
    private val fail: (() -> Unit)?,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        // The result code is ignored. A user set in the global LiveData, as WeChatLoginActivity
        // does before finishing, counts as success.
        if (AhzyGlobalLiveData.oAhzyUserLiveData.value != null) success?.invoke() else fail?.invoke()
    }
}
