package com.welsalia.common.data.bean

/** A VIP good: [price] is what is paid, [days] how long the VIP lasts. */
data class GoodInfo(
    val id: String,
    val name: String?,
    val price: Double,
    val originalPrice: Double?,
    val angleCopy: String?,
    val bottomCopy: String?,
    val days: Int
)
