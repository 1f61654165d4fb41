/*
 * Wraps the static BitmapPool.clear() call so it can be passed wherever a Runnable is expected.
 */
package app.task;

import io.legado.app.utils.canvasrecorder.pools.BitmapPool;

public final class BitmapPoolClearTask implements Runnable {
    @Override
    public final void run() {
        BitmapPool.clear();
    }
}
