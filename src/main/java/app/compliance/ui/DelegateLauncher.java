package app.compliance.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.framwork.core.fg.e;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import logging.DebugLog;
import manager.DownloadManager;
import model.DownloadInfo;
import model.ModelFactory;
import sdk.DownloadTask;
import sdk.SdkContext;

import java.lang.ref.SoftReference;

/**
 * Launches the delegate activity and starts downloads.
 */
public final class DelegateLauncher {

    /**
     * The activity remembered when a compliance page is opened from the dialog.
     */
    public SoftReference<Activity> activityRef;

    public DelegateLauncher() {
    }

    /**
     * Starts the TTDelegateActivity for the given app info.
     *
     * @param appInfoId The app info ID.
     */
    public static void launchTTDelegate(final long appInfoId) {
        final Intent intent = new Intent(SdkContext.getContext(), TTDelegateActivity.class);
        // Needed to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 10);
        intent.putExtra("app_info_id", appInfoId);
        // A null context skips the start, but the intent is already built with it above.
        if (SdkContext.getContext() != null) {
            SdkContext.getContext().startActivity(intent);
        }
    }

    /**
     * Starts the download, or reports a missing handler.
     *
     * @param downloadId The download ID.
     */
    public static void downloadNow(final long downloadId) {
        // The handler is keyed by the model's download URL.
        final DownloadInfo model = ModelFactory.Holder.INSTANCE.getInfo(downloadId);
        final DownloadTask handler = DownloadManager.getInstance().getHandler(model.model.getDownloadUrl());
        // Without a handler nothing starts; the id is passed on and a debug line written.
        if (handler == null) {
            e.d(11, downloadId);
            DebugLog.d("startDownload handler null");
            return;
        }
        // This is the only path that starts the download here.
        handler.startDownload(true, true);
    }

    /**
     * The one shared instance whose activityRef the dialog and detail clicks use.
     */
    public static final class DelegateHolder {
        public static final DelegateLauncher INSTANCE = new DelegateLauncher();
    }

}
