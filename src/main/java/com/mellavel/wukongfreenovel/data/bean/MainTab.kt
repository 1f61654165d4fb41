/*
 * Describes one main-screen tab: the fragment it shows, its title, and the icons used when
 * unselected and selected.
 */
package com.mellavel.wukongfreenovel.data.bean

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.module.base.AhzyViewModel

data class MainTab(
    val fragment: BaseVMFragment<out ViewDataBinding, out AhzyViewModel>,
    val title: String,
    val defaultIcon: Int,
    val selectedIcon: Int
)
