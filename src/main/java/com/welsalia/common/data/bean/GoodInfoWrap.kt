package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

/** A good as the VIP page lists it, with its selection. */
class GoodInfoWrap(val goodInfo: GoodInfo, val select: ObservableBoolean = ObservableBoolean(false))
