/*
 * Mine screen built on AhzyMineFragment. On creation it binds itself and MineViewModel to the view
 * binding and styles the status and navigation bars. It may mark the window secure, and it shows a
 * native ad only when ads are not disabled.
 */
package com.mellavel.wukongfreenovel.module.mine

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import systembar.ActivityBarHelper
import com.mellavel.wukongfreenovel.MyApplication
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.ConnectionChecker
import com.welsalia.topon.module.nativee.NativeAdHelper2
import io.legado.app.vip.VipFragment
import org.koin.android.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment() {

    val viewModel by viewModel<MineViewModel>()

    /**
     * Resolved on first access from the application instance, so every use shares that one object.
     */
    val composeViewModel by lazy { MyApplication.instance.composeViewModel }

    override fun getMViewModel(): MineViewModel {
        return viewModel
    }

    /**
     * Each call builds a new, unattached TextView, which needs the fragment to have a context.
     */
    override fun f(): TextView {
        return TextView(requireContext())
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // With a lifecycle owner set, LiveData used in the layout, such as expireTime, updates
        // while the fragment is active.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        ActivityBarHelper.applyStatusBar(requireActivity())
        ActivityBarHelper.applyNavigationBar(requireActivity())
        if (ConnectionChecker.isScreenSecure()) {
            // The flag is set on the activity's window, so it covers the whole activity; nothing
            // here clears it.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Native ad, shown only when ads are not turned off and its switch is on
        val adContainer = mViewBinding.adContainer
        if (!ConnectionChecker.isAdFree() && ConnectionChecker.isAdEnabled("native_mine_ad")) {
            NativeAdHelper2(requireActivity()).show("YOUR_PLACEMENT_ID", adContainer)
        }
    }

    override fun openVipPage() {
        VipFragment.start(this)
    }
}
