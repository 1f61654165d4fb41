/*
 * Base list fragment with the same setup as MYBaseFragment. Both onViewCreated and
 * onFragmentCreated are final here, so the host activity's status bar styling and the conditional
 * FLAG_SECURE on its window cannot be overridden by subclasses.
 */
package com.mellavel.wukongfreenovel.module.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.common.util.ConnectionChecker
import systembar.ActivityBarHelper

abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseListFragment<VB, VM, T>() {
    /**
     * Only delegates to super; being final, subclasses cannot replace it.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * requireActivity() throws if the fragment is detached.
     */
    final override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        ActivityBarHelper.setStatusBar(requireActivity())
        ActivityBarHelper.setStatusBarOrNull(activity)
        if (ConnectionChecker.isEnabled()) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

}
