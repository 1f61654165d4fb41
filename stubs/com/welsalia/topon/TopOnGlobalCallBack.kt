/* Stand-in for the ad network's (TopOn) global callback: only the ad kinds the app names. */
package com.welsalia.topon

object TopOnGlobalCallBack {
    enum class AdType { INTERSTITIAL, REWARD, NATIVE }
}
