/*
 * OaidProvider backed by a content provider. isSupported checks that the provider authority
 * resolves, and fetchOaid queries it on the caller's thread, then calls the listener with the
 * value or with a failure. The context field is typed Object because the no-argument constructor
 * stores a list there, and both methods treat anything that is not a Context as having no context.
 */
package app.text;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import oaid.OaidListener;
import oaid.OaidProvider;

import com.github.gzuliyujiang.oaid.OAIDException;

import java.util.ArrayList;
import java.util.Objects;

public final class MeizuOaidFetcher implements OaidProvider {
    public final Object context;

    public MeizuOaidFetcher() {
        this.context = new ArrayList();
    }

    public MeizuOaidFetcher(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        Context context = this.context instanceof Context ? (Context) this.context : null;
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public void fetchOaid(OaidListener oaidListener) {
        // Without a context (also after the no-argument constructor) this returns without calling
        // the listener.
        Context context = this.context instanceof Context ? (Context) this.context : null;
        if (context == null) {
            return;
        }
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        try {
            // The string array is passed as selectionArgs with a null selection; the result is
            // read from the "value" column of the first row.
            Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null);
            try {
                Objects.requireNonNull(cursor);
                cursor.moveToFirst();
                String oaid = cursor.getString(cursor.getColumnIndex("value"));
                if (oaid == null || oaid.length() == 0) {
                    throw new OAIDException("OAID query failed");
                }
                // onSuccess runs inside the try, so an exception it throws is caught below and
                // also leads to onFailure.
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
