/*
 * Shows a full-screen ad in an activity, and skips silently when the ad object is null or the
 * activity is finishing.
 */
package app.ads;

import android.app.Activity;

public final class ShowAdTask implements Runnable {
    public final FullScreenAd ad;
    public final Activity act;

    public ShowAdTask(FullScreenAd ad, Activity act) {
        this.ad = ad;
        this.act = act;
    }

    @Override
    public final void run() {
        if (ad.liteAd != null && !act.isFinishing()) {
            ad.liteAd.show(act);
        }
    }
}
