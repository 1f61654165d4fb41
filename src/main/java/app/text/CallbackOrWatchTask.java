/*
 * Runnable that does one of two jobs, chosen by the constructor used: it hands an OAID string to
 * an OaidListener, or it replaces the shared observer in WatchState.fileObserver with a new
 * PathObserver on a path. Both jobs read the untyped target and value fields, so each branch casts
 * target back to the type its constructor stored.
 */
package app.text;

import android.os.FileObserver;

import monitor.MonitorUtils;
import oaid.OaidListener;
import watch.PathObserver;
import watch.WatchState;

public final class CallbackOrWatchTask implements Runnable {
    // 0: deliver the OAID to the listener, 1: restart the file observer
    public final int type;
    /**
     * Holds the OaidListener for type 0 or the callback for type 1; if its runtime type does not
     * match type, the cast in run throws ClassCastException.
     */
    public final Object target;
    public final String value;

    public CallbackOrWatchTask(String path, com.apm.insight.e callback) {
        this.type = 1;
        this.value = path;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((OaidListener) this.target).onSuccess(this.value);
                return;
            default:
                // The rest runs only when MonitorUtils.isEnabled returns true; otherwise nothing
                // changes and any observer already in WatchState keeps running.
                if (MonitorUtils.isEnabled(com.apm.insight.g.a)) {
                    FileObserver fileObserver = WatchState.fileObserver;
                    if (fileObserver != null) {
                        // The old observer is stopped before the slot is overwritten so it stops
                        // delivering events once it is replaced.
                        fileObserver.stopWatching();
                    }
                    WatchState.fileObserver = new PathObserver(this.value, (com.apm.insight.e) this.target, this.value);
                    WatchState.fileObserver.startWatching();
                    return;
                }
                return;
        }
    }

    public CallbackOrWatchTask(OaidListener oaidListener, String oaid) {
        this.type = 0;
        this.target = oaidListener;
        this.value = oaid;
    }
}
