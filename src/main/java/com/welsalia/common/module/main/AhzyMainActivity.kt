package com.welsalia.common.module.main

import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.databinding.AhzyActivityMainBinding

/** The main page: tab pages in frame_layout above the Compose bar (composeView). */
abstract class AhzyMainActivity : BaseVMActivity<AhzyActivityMainBinding, BaseViewModel>() {

    val mBinding: AhzyActivityMainBinding get() = binding

    override fun shouldUseTopBar() = false
}
