/*
 * Runnable that either reports an OAID failure to an OaidListener or releases the interstitial ad
 * held by an InterstitialAdManager, depending on which constructor built it.
 */
package app.text;

import com.github.gzuliyujiang.oaid.OAIDException;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.ads.InterstitialAdManager;

import oaid.OaidListener;

public final class DestroyAdTask implements Runnable {
    // 0: report an OAID failure, 1: destroy the interstitial ad
    public final int type;
    public final Object target;

    public DestroyAdTask(InterstitialAdManager adManager) {
        this.type = 1;
        this.target = adManager;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((OaidListener) this.target).onFailure();
                return;
            default:
                InterstitialAdManager adManager = (InterstitialAdManager) this.target;
                UnifiedInterstitialAD unifiedInterstitialAD = adManager.interstitialAd;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.destroy();
                    // Clearing the field after destroy lets later reads of interstitialAd see
                    // null, so a second run of this task destroys nothing.
                    adManager.interstitialAd = null;
                    return;
                }
                return;
        }
    }

    public DestroyAdTask(OaidListener oaidListener, OAIDException exception) {
        // The exception is not stored, so the listener only learns that the lookup failed.
        this.type = 0;
        this.target = oaidListener;
    }
}
