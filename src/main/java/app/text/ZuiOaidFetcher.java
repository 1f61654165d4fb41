/*
 * OaidProvider that checks whether the device-id service package is installed. To fetch, it passes
 * an explicit intent for that service to NovelButtonLabel.bindService, along with a
 * ZuiBinderReader that turns the bound binder into the OAID.
 */
package app.text;

import android.content.Context;
import android.content.Intent;

import oaid.OaidListener;
import oaid.OaidProvider;

public final class ZuiOaidFetcher implements OaidProvider {
    public final Context context;

    public ZuiOaidFetcher(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which the catch
            // turns into false.
            return context.getPackageManager().getPackageInfo("com.zui.deviceidservice", 0) != null;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void fetchOaid(OaidListener oaidListener) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        NovelButtonLabel.bindService(context, intent, oaidListener, new ZuiBinderReader());
    }
}
