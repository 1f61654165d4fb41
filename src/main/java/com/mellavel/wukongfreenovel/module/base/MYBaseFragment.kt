/*
 * Base fragment whose setup runs in onFragmentCreated. After the parent's call, it styles the host
 * activity's status bar and adds FLAG_SECURE to that activity's window when
 * ConnectionChecker.isEnabled() returns true.
 */
package com.mellavel.wukongfreenovel.module.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.ConnectionChecker
import systembar.ActivityBarHelper

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {
    /**
     * Final and only delegates to super, so subclasses cannot override this callback.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Open, so a subclass that overrides it must call super to keep the bar and flag setup.
     * requireActivity() throws if the fragment is not attached.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        ActivityBarHelper.setStatusBar(requireActivity())
        ActivityBarHelper.setStatusBarOrNull(activity)
        if (ConnectionChecker.isEnabled()) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
