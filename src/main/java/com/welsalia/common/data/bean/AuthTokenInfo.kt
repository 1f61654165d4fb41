package com.welsalia.common.data.bean

/** The sign-in server's token, kept as JSON in the preferences. */
data class AuthTokenInfo(val access_token: String?)
