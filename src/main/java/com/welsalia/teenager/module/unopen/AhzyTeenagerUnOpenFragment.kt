package com.welsalia.teenager.module.unopen

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentUnopenBinding
import io.legado.app.ui.about.AboutClickListener
import io.legado.app.ui.book.read.ReadMenuClickListener
import statusbar.ActivityBarHelper

class AhzyTeenagerUnOpenFragment : BaseFragment<AhzyTeenagerFragmentUnopenBinding>() {

    override val isSupportToolbar: Boolean
        get() = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Light mode on a white bar keeps the status icons dark and visible.
        ActivityBarHelper.setStatusBarLightMode(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE
        // Using the view's lifecycle stops binding updates once the view is destroyed, even while
        // the fragment lives on.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // The numbers pick branches inside shared listeners, so changing one points the button at
        // another screen's handler.
        mViewBinding.back.setOnClickListener(AboutClickListener(this, 2))
        mViewBinding.confirm.setOnClickListener(ReadMenuClickListener(this, 3))
    }
}
