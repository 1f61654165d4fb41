/*
 * Checks a banner holder's view when called, returning 2 when the view exists and reports valid,
 * or 4 when it is null or invalid.
 */
package app.ads;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

public final class BannerValidityCallable implements Callable {
    public final DramaFavorSync.BannerAdHolder banner;

    public BannerValidityCallable(DramaFavorSync.BannerAdHolder banner) {
        this.banner = banner;
    }

    @Override
    public Object call() {
        UnifiedBannerView bannerView = banner.bannerView;
        return bannerView != null && bannerView.isValid() ? 2 : 4;
    }
}
