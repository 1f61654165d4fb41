/*
 * Chain step that gets a Boolean. When it is true, the step opens the delegate activity and logs a
 * try-show event. When it is false, it starts the download at once. It always returns null.
 */
package app.compliance.ui;

import chain.Chain;
import event.EventReporter;
import model.DownloadInfo;
import model.ModelFactory;

public final class TryShowCallback implements Chain.Callback2 {
    public final long preferredId;
    public final long downloadId;

    public TryShowCallback(final long preferredId, final long downloadId) {
        this.preferredId = preferredId;
        this.downloadId = downloadId;
    }


    @Override
    public final Object apply(final Object o) {
        final boolean show = (Boolean) o;
        if (show) {
            // Uses preferredId only when it is positive. For example, preferredId 0 with
            // downloadId 42 launches with 42, while preferredId 7 launches with 7.
            DelegateLauncher.launchTTDelegate((this.preferredId > 0L) ? this.preferredId : downloadId);
            final DownloadInfo info = ModelFactory.Holder.INSTANCE.getInfo(downloadId);
            // The event always uses downloadId's info, even when the launch used preferredId.
            EventReporter.sendTagEvent(null, "lp_app_dialog_try_show", null, info);
        }
        else {
            DelegateLauncher.downloadNow(downloadId);
        }
        return null;
    }
}
