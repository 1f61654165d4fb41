/*
 * Fragment lifecycle listener that hands each newly created fragment to a match callback if the
 * fragment's exact class is in a given list.
 */
package com.mellavel.wukongfreenovel.expansion

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.mellavel.wukongfreenovel.LifecycleMatchCallback

class LifecycleOwnerFragmentCallback(
    private val lifecycleOwnerClasses: List<Class<out LifecycleOwner>>,
    private val onFragmentMatched: LifecycleMatchCallback,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?,
    ) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)
        val fragmentClass = fragment::class.java
        // Membership compares the exact runtime class, so subclasses of a listed class do not
        // match, and fragments that do not match are ignored.
        when (fragmentClass) {
            in lifecycleOwnerClasses -> {
                onFragmentMatched(fragment)
            }
        }
    }
}
