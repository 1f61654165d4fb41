/*
 * On each created FragmentActivity, registers one shared FragmentCallback, built from the same
 * class list and action, on its fragment manager. The activity also gets activityAction when its
 * own class is listed.
 */
package com.mellavel.wukongfreenovel.expansion

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import lifecycle.LifecycleCallbacksBase

class LifecycleOwnerAdCallbacks(
    private val lifecycleOwnerClasses: List<Class<out LifecycleOwner>>,
    private val activityAction: (LifecycleOwner) -> Unit,
) : LifecycleCallbacksBase() {

    private val fragmentCallback =
        FragmentCallback(lifecycleOwnerClasses, activityAction)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)

        if (activity is FragmentActivity) {
            // true makes the callback recursive, so fragments in child fragment managers are
            // reported too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentCallback, true
            )

            // contains compares exact Class objects, so a subclass of a listed activity does not
            // match; non-FragmentActivity activities get nothing at all.
            if (lifecycleOwnerClasses.contains(activity::class.java)) {
                activityAction.invoke(activity)
            }
        }

    }
}
