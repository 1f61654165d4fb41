/*
 * Forwards click and exposure events from a native ad to the holder's mGMAd. Each event builds a
 * new SparseArray, passes it through f_2.j with a code that differs by event (1009 for a click,
 * 1008 for an exposure), and then applies it. Errors and status changes are ignored.
 */
package app.ads;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdListener implements NativeADEventListener {
    public final DramaFavorSync.NativeAdHolder owner;

    public NativeAdListener(DramaFavorSync.NativeAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onADClicked() {
        // Nothing is sent while no mGMAd is attached, so such events are dropped.
        if (owner.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            androidx.appcompat.widget.f_2.j(1009, data, -99999987, -99999985, Void.class);
            owner.mGMAd.apply(data);
        }
    }

    @Override
    public final void onADError(AdError adError) {}

    @Override
    public final void onADExposed() {
        if (owner.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            androidx.appcompat.widget.f_2.j(1008, data, -99999987, -99999985, Void.class);
            owner.mGMAd.apply(data);
        }
    }

    @Override
    public final void onADStatusChanged() {}
}
