/*
 * Relays playback events of a self-rendered ad's MediaView to the owning NativeAdBridge's
 * eventCallback. NativeAdBridge passes its mediaListener to bindMediaView under key 40058, which
 * is how this listener receives these calls. Start, pause, resume and completion send codes 60018,
 * 60019, 60020 and 60005. A click goes through the owner's sendEvent, an error adds a wrapped
 * AdError, and the other callbacks are ignored. Each send is skipped while the owner has no
 * eventCallback.
 */
package adapter.gdt.nativead;

import android.util.SparseArray;

import androidx.appcompat.widget.f_2;

import cn.hutool.core.io.file.d;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;


public final class VideoListener implements NativeADMediaListener {

    /**
     * The owner's callback is read on every event, so events arriving before the owner handles key
     * 40009 are dropped.
     */
    public final NativeAdBridge owner;

    public VideoListener(NativeAdBridge owner) {
        this.owner = owner;
    }

    @Override
    public final void onVideoInit() {
    }

    @Override
    public final void onVideoLoading() {
    }

    @Override
    public final void onVideoReady() {
    }

    @Override
    public final void onVideoLoaded(int videoDuration) {
    }

    @Override
    public final void onVideoStart() {
        d.a();
        if (owner.eventCallback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            f_2.j(60018, sparseArray, -99999987, -99999985, Void.class);
            owner.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoPause() {
        d.a();
        if (owner.eventCallback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            f_2.j(60019, sparseArray, -99999987, -99999985, Void.class);
            owner.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoResume() {
        d.a();
        if (owner.eventCallback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            f_2.j(60020, sparseArray, -99999987, -99999985, Void.class);
            owner.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoCompleted() {
        d.a();
        if (owner.eventCallback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            f_2.j(60005, sparseArray, -99999987, -99999985, Void.class);
            owner.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoClicked() {
        d.a();
        // Clicks go through the owner's sendEvent, so a video click produces the same code 60004
        // message that sendEvent builds.
        owner.sendEvent();
    }

    @Override
    public final void onVideoError(AdError error) {
        d.a();
        if (owner.eventCallback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            // The error message adds key 50006, holding the SDK's AdError wrapped in an
            // AdErrorWrapper, next to the code and Void.class entries.
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new AdErrorWrapper(error));
            owner.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoStop() {
    }
}
