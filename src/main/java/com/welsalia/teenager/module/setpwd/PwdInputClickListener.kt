/*
 * Drives a three-step password change on the shared input page, with step selecting the action.
 * Step 1 reopens the page as type 2. Step 2 passes the entered code on as "pwd" into a type 3
 * page. Step 3 stores the entered code as the mode password and finishes with a success tip. A
 * null or any other step does nothing.
 */
package com.welsalia.teenager.module.setpwd

import android.view.View
import androidx.core.os.bundleOf
import com.welsalia.base.util.ActivityIntentBuilder
import com.welsalia.base.util.PageStack
import com.welsalia.teenager.TeenagerModeManager

class PwdInputClickListener(val step: Int?, val fragment: AhzyTeenagerInputPwdCommonFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (step == 1) {
            val builder = ActivityIntentBuilder(fragment)
            builder.putParams("type", 2)
            builder.startFragment(AhzyTeenagerInputPwdCommonFragment::class.java, "2")
        } else if (step == 2) {
            val verifyCode = fragment.mViewBinding.verifyCode.text.toString()
            val builder = ActivityIntentBuilder(fragment)
            builder.putParams("pwd", verifyCode)
            builder.putParams("type", 3)
            builder.startFragment(AhzyTeenagerInputPwdCommonFragment::class.java, "3")
        } else if (step == 3) {
            val verifyCode = fragment.mViewBinding.verifyCode.text.toString()
            // The password is saved before the page finishes, so it is already set when the tip is
            // shown.
            TeenagerModeManager.mTeenagerModePwd = verifyCode
            PageStack.finishWithResult(bundleOf("tips" to "密码修改成功"))
        }
    }
}
