package cloud.syrovel;

import java.util.TimerTask;

public final class DelayedUploadTask extends TimerTask {
    public final String zipPath, cloudId;

    public DelayedUploadTask(String filePath, String cloudId) {
        this.zipPath = filePath;
        this.cloudId = cloudId;
    }

    /**
     * This runs on the Timer's thread, so the upload happens there and not on the thread that
     * scheduled it.
     */
    @Override
    public void run() {
        TaskRunner.upload(zipPath, cloudId);
    }
}
