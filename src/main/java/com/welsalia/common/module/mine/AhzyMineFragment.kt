package com.welsalia.common.module.mine

import android.widget.TextView
import com.mellavel.wukongfreenovel.databinding.FragmentMineBinding
import com.welsalia.base.arch.BaseVMFragment

/** The 我的 tab: the user header, the VIP entry and the settings rows of fragment_mine. */
abstract class AhzyMineFragment : BaseVMFragment<FragmentMineBinding, AhzyMineViewModel>() {

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /** Supplied by the page (MineFragment gives a plain TextView); this base does not read it. */
    abstract fun f(): TextView

    /** Opens the VIP page; runs when the VIP row is tapped by a signed-in user. */
    abstract fun openVipPage()
}
