/*
 * Reports whether a native ad holder's ad object is present and valid, returning 2 when both hold
 * and 4 otherwise, including when the ad is null.
 */
package app.ads;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class NativeValidityCallable implements Callable {
    public final DramaFavorSync.NativeAdHolder nativeAdWrapper;

    public NativeValidityCallable(DramaFavorSync.NativeAdHolder nativeAdWrapper) {
        this.nativeAdWrapper = nativeAdWrapper;
    }

    @Override
    public Object call() {
        LADI nativeAd = nativeAdWrapper.nativeAd;
        return (nativeAd != null
                && nativeAd.isValid()) ? 2 : 4;
    }
}
