/*
 * Runnable that either reports an OAID failure to an OaidListener or tells each InstallListener of
 * a DownloadTask about the install, depending on which constructor built it.
 */
package app.text;

import com.github.gzuliyujiang.oaid.OAIDException;

import oaid.OaidListener;

import download.CollectionUtils;
import download.DownloadTask;

import install.InstallListener;

import java.util.ArrayList;

public final class NotifyAppsTask implements Runnable {
    // 0: report an OAID failure, 1: notify install listeners
    public final int type;
    public final Object target;

    public NotifyAppsTask(OaidListener oaidListener, OAIDException exception) {
        // The exception argument is dropped, because onFailure takes no details.
        this.type = 0;
        this.target = oaidListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((OaidListener) this.target).onFailure();
                return;
            default:
                DownloadTask downloadTask = (DownloadTask) this.target;
                // Iterates the list returned by CollectionUtils.toList instead of
                // downloadTask.listeners itself, and calls getInstallInfo again for each listener.
                for (InstallListener listener : (ArrayList<InstallListener>) CollectionUtils.toList(downloadTask.listeners)) {
                    listener.onInstalled(downloadTask.getInstallInfo());
                }
                return;
        }
    }

    public NotifyAppsTask(DownloadTask downloadTask) {
        this.type = 1;
        this.target = downloadTask;
    }
}
