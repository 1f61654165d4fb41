/*
 * Click handler for the compliance dialog's download button. It looks up the download info by the
 * dialog's k value, asks DownloadManager for a handler keyed by the download URL, and starts the
 * download when one exists. Otherwise it reports code 11 and logs the missing handler.
 */
package app.compliance.ui;

import android.view.View;

import com.bytedance.framwork.core.fg.e;
import com.ss.android.downloadlib.addownload.compliance.a_2;

import logging.DebugLog;
import manager.DownloadManager;
import model.DownloadInfo;
import model.ModelFactory;
import sdk.DownloadTask;

public final class DialogDownloadClick implements View.OnClickListener {
    public final a_2 dialog;

    public DialogDownloadClick(final a_2 dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(final View view) {
        e.f("lp_app_dialog_click_download", dialog.k);
        long downloadId = dialog.k;
        final DownloadInfo info = ModelFactory.Holder.INSTANCE.getInfo(downloadId);
        final DownloadTask task = DownloadManager.getInstance().getHandler(info.model.getDownloadUrl());
        if (task != null) {
            task.startDownload(true, true);
        }
        else {
            e.d(11, downloadId);
            DebugLog.d("startDownload handler null");
        }
        // The dialog is dismissed in both branches, even when no handler was found.
        dialog.dismiss();
    }
}
