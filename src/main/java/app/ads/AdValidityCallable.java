/*
 * Checks whether a full-screen ad's underlying ad object exists and is valid, returning 2 if both
 * hold and 4 otherwise.
 */
package app.ads;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdValidityCallable implements Callable {
    public final FullScreenAd interstitialAdWrapper;

    public AdValidityCallable(FullScreenAd interstitialAdWrapper) {
        this.interstitialAdWrapper = interstitialAdWrapper;
    }

    @Override
    public Object call() {
        LiteAbstractAD liteAd = interstitialAdWrapper.liteAd;
        return liteAd != null && liteAd.isValid() ? 2 : 4;
    }
}
