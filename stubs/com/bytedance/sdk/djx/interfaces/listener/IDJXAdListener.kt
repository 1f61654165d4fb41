/*
 * Stand-in for the short-drama SDK's ad listener (see ../../DJXSdk.kt). The stand-in player
 * shows no ads of its own, so it has nothing to report.
 */
package com.bytedance.sdk.djx.interfaces.listener

interface IDJXAdListener
