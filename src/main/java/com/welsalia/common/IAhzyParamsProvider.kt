package com.welsalia.common

/** Implemented by the app's Application, which the maker's library takes its parameters from. */
interface IAhzyParamsProvider
