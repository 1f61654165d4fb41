package app.adsdk

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * The drama player's ad listener. The page shows its own ads (interstitials and the unlock
 * reward ad), so nothing is done on the player's ad events.
 */
class DramaAdListenerImpl : IDJXAdListener
