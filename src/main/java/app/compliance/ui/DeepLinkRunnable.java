/*
 * Builds a JSON deep-link request for one download and posts it through the SDK HTTP client. The
 * host depends on the shared MarketFailReporter's retryCount, which this runnable only reads. The
 * request body carries the download URL, package name, fixed scene and store codes, and this app's
 * package name and sender version. The finished URL and body bytes go to a DeepLinkCallback
 * together with the same reporter, info and listener.
 */
package app.compliance.ui;

import org.json.JSONObject;

import logging.DebugLog;
import model.DownloadInfo;
import sdk.DownloadListener;
import sdk.SdkContext;
import sender.SenderInfo;

public final class DeepLinkRunnable implements Runnable {
    public final MarketFailReporter client;
    public final DownloadInfo info;
    public final DownloadListener callback;

    public DeepLinkRunnable(final MarketFailReporter client, final DownloadInfo info, final DownloadListener callback) {
        this.client = client;
        this.info = info;
        this.callback = callback;
    }


    @Override
    public final void run() {
        // Switch to the backup host after three attempts
        final String url = (client.retryCount.get() < 3 ? "https://apps.bytesfield.com" : "https://apps.bytesfield-b.com")
                .concat("/customer/api/app/deep_link");
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("download_url", info.model.getDownloadUrl());
            jsonObject.put("package_name", info.model.getPackageName());
            jsonObject.put("call_scene", 50);
            jsonObject.put("sender_package_name", SdkContext.getContext().getPackageName());
            // Sets a SenderInfo with a null version when none is set yet, so the next line can
            // read senderInfo.version without a null check.
            if (SdkContext.senderInfo == null) {
                final SenderInfo senderInfo = new SenderInfo();
                senderInfo.version = null;
                SdkContext.senderInfo = senderInfo;
            }
            jsonObject.put("sender_version", SdkContext.senderInfo.version);
            jsonObject.put("store", 4);
        }
        catch (final Exception ex0) {
            DebugLog.error(true, "param build error");
        }
        final byte[] bytes = jsonObject.toString().getBytes();
        // For example, a retryCount of 0, 1 or 2 posts to the first host, and 3 or more posts to
        // the backup host.
        SdkContext.httpClient.post(url, bytes, "application/json; charset=utf-8", 0, new DeepLinkCallback(client, info, callback, url, bytes));
    }
}
