package com.welsalia.common.module.mine

/** Runs after sign-in from the VIP row: opens the VIP page. */
class MineLoginSuccessCallback(private val fragment: AhzyMineFragment) : () -> Unit {
    override fun invoke() {
        fragment.openVipPage()
    }
}
