/*
 * Sends a loss notification carrying lossCpm through the banner's view, which is not null-checked
 * before use.
 */
package app.ads;

public final class LossNotifyTask implements Runnable {
    public final DramaFavorSync.BannerAdHolder banner;
    public final int lossCpm;

    public LossNotifyTask(DramaFavorSync.BannerAdHolder banner, int lossCpm) {
        this.banner = banner;
        this.lossCpm = lossCpm;
    }

    @Override
    public final void run() {
        banner.bannerView.sendLossNotification(0, lossCpm, null);
    }
}
