/*
 * OaidProvider that reads the OAID from a content provider URI on the caller's thread. Support is
 * decided from the Android version and a system property, not from the context. fetchOaid needs a
 * non-null context and then calls the listener with the first row's "value" column or with a
 * failure.
 */
package app.text;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import oaid.DebugLogger;
import oaid.OaidListener;
import oaid.OaidProvider;

import com.github.gzuliyujiang.oaid.OAIDException;

import java.util.Objects;

public final class VivoOaidFetcher implements OaidProvider {
    public final Context context;

    public VivoOaidFetcher(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isSupported() {
        // For example, on API level 27 this returns false before the property is read.
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        // The property must read exactly "1"; when it is missing, the default "0" gives false.
        return DebugLogger.getSystemProperty("persist.sys.identifierid.supported", "0").equals("1");
    }

    @Override
    public final void fetchOaid(OaidListener oaidListener) {
        if (context == null) {
            return;
        }
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                Objects.requireNonNull(cursor);
                cursor.moveToFirst();
                String oaid = cursor.getString(cursor.getColumnIndex("value"));
                if (oaid == null || oaid.length() == 0) {
                    throw new OAIDException("OAID query failed");
                }
                oaidListener.onSuccess(oaid);
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                }
                throw e;
            }
            cursor.close();
        } catch (Exception unused) {
            oaidListener.onFailure();
        }
    }
}
