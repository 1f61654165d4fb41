/*
 * OaidProvider that reads the advertising identifier through AdvertisingIdClient on a background
 * thread and reports the outcome on the main thread. isSupported only checks availability.
 * fetchOaid does the lookup and posts one task to mainHandler: a CallbackOrWatchTask carrying the
 * id on success, or a NotifyAppsTask reporting failure when the info is null, the limit flag is
 * set, or the call throws.
 */
package app.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import oaid.OaidListener;
import oaid.OaidProvider;

import com.github.gzuliyujiang.oaid.OAIDException;
import com.hihonor.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HonorOaidFetcher implements OaidProvider {
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread
     * called fetchOaid.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context context;

    public HonorOaidFetcher(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isSupported() {
        if (context == null) {
            return false;
        }
        return AdvertisingIdClient.isAdvertisingIdAvailable(context);
    }

    @Override
    public final void fetchOaid(OaidListener oaidListener) {
        // With no context the listener is never called.
        if (context == null) {
            return;
        }
        // The lookup runs on a new single-thread executor created for each call, keeping it off
        // the caller's thread; it is shut down once the lookup is queued, so its thread ends
        // after it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (advertisingIdInfo == null) {
                        mainHandler.post(new NotifyAppsTask(oaidListener, new OAIDException("Advertising identifier info is null")));
                    } else if (advertisingIdInfo.isLimit) {
                        mainHandler.post(new NotifyAppsTask(oaidListener, new OAIDException("User has disabled advertising identifier")));
                    } else {
                        mainHandler.post(new CallbackOrWatchTask(oaidListener, advertisingIdInfo.id));
                    }
                } catch (Exception e) {
                    mainHandler.post(new NotifyAppsTask(oaidListener, new OAIDException(e)));
                }
            }
        });
        executor.shutdown();
    }
}
