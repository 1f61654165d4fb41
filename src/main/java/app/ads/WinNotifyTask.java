/*
 * Sends a win notification for the banner, passing its CPM cast to an int.
 */
package app.ads;

public final class WinNotifyTask implements Runnable {
    public final DramaFavorSync.BannerAdHolder banner;

    public WinNotifyTask(DramaFavorSync.BannerAdHolder banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        banner.bannerView.sendWinNotification((int) banner.getCpm());
    }
}
