/*
 * Forwards video events from a native express ad to the owning DramaFavorSync's eventCallback.
 * Completion and error each create a SparseArray message and pass it to that callback; the other
 * media callbacks do nothing. Nothing is sent while the owner's eventCallback is null.
 */
package adapter.gdt.nativead;

import android.util.SparseArray;

import androidx.appcompat.widget.f_2;

import cn.hutool.core.io.file.d;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;


public final class ExpressVideoListener implements NativeExpressMediaListener {

    /**
     * The owner's eventCallback is read again on every event, so a callback set or replaced later
     * is used by the next event.
     */
    public final DramaFavorSync owner;

    public ExpressVideoListener(DramaFavorSync owner) {
        this.owner = owner;
    }

    @Override
    public final void onVideoLoading(NativeExpressADView ad) {
    }

    @Override
    public final void onVideoCached(NativeExpressADView ad) {
    }

    @Override
    public final void onVideoInit(NativeExpressADView ad) {
    }

    @Override
    public final void onVideoReady(NativeExpressADView ad, long videoDuration) {
    }

    @Override
    public final void onVideoStart(NativeExpressADView ad) {
    }

    @Override
    public final void onVideoPause(NativeExpressADView ad) {
    }

    @Override
    public final void onVideoComplete(NativeExpressADView ad) {
        d.a();
        if (owner.eventCallback != null) {
            final SparseArray<Object> sparseArray = new SparseArray<>();
            f_2.j(60005, sparseArray, -99999987, -99999985, Void.class);
            owner.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoError(NativeExpressADView ad, AdError error) {
        d.a();
        if (owner.eventCallback != null) {
            final SparseArray<Object> sparseArray = new SparseArray<>();
            // Besides code 60010 under -99999987 and Void.class under -99999985, the message
            // carries the SDK's AdError, wrapped in an AdErrorWrapper, under key 50006.
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new AdErrorWrapper(error));
            owner.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoPageOpen(NativeExpressADView ad) {
    }

    @Override
    public final void onVideoPageClose(NativeExpressADView ad) {
    }
}
