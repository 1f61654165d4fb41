package com.welsalia.common.data.bean

/** A signed-in user; mStatus is the VIP status, expireTime its end. */
data class User(
    val nickName: String?,
    val avatarUrl: String?,
    val mStatus: Boolean,
    val expireTime: String?
)
