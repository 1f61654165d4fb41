/*
 * Holds an atomic retry counter that DeepLinkRunnable uses to choose its host. It also sends a
 * compliance error event whose JSON carries the given market fail code.
 */
package app.compliance.ui;

import com.bytedance.sdk.component.utils.v_2;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import event.EventReporter;
import model.DownloadInfo;

public final class MarketFailReporter {
    /**
     * Starts at 0. DeepLinkRunnable uses the primary host while this count is below 3.
     */
    public final AtomicInteger retryCount;

    public MarketFailReporter() {
        this.retryCount = new AtomicInteger(0);
    }

    public static void reportMarketFail(final int n, final DownloadInfo downloadInfo) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("download_miui_market_fail_code", n);
        }
        catch (final Exception ex) {
            v_2.b(ex);
        }
        EventReporter.sendEvent("get_miui_market_compliance_error", jsonObject, downloadInfo);
    }

    public static final class MarketHolder {
        public static final MarketFailReporter INSTANCE = new MarketFailReporter();
    }
}
