/*
 * Runnable that either delivers an OAID string to an OaidListener or shows an
 * InterstitialAdManager's ad full screen on an Activity, depending on which constructor built it.
 */
package app.text;

import android.app.Activity;

import app.ads.InterstitialAdManager;

import oaid.OaidListener;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class ShowAdTask implements Runnable {
    // 0: deliver the OAID to the listener, 1: show the interstitial ad
    public final int type;
    public final Object target;
    /**
     * Holds the OAID string for type 0 and the InterstitialAdManager for type 1; run casts it to
     * match.
     */
    public final Object payload;

    public ShowAdTask(OaidListener oaidListener, String oaid) {
        this.type = 0;
        this.target = oaidListener;
        this.payload = oaid;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((OaidListener) this.target).onSuccess((String) this.payload);
                return;
            default:
                Activity activity = (Activity) this.target;
                // The ad is read when the task runs, not when it is built, so if it has since been
                // destroyed and nulled, nothing is shown.
                UnifiedInterstitialAD unifiedInterstitialAD = ((InterstitialAdManager) this.payload).interstitialAd;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.showFullScreenAD(activity);
                    return;
                }
                return;
        }
    }

    public ShowAdTask(InterstitialAdManager adManager, Activity activity) {
        this.type = 1;
        this.payload = adManager;
        this.target = activity;
    }
}
