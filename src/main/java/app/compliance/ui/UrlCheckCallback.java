/*
 * Chain step that sends a GET request to the URL it receives and returns a Boolean result.
 */
package app.compliance.ui;

import java.util.HashMap;

import chain.Chain;
import sdk.SdkContext;
import sdk.UrlCallback;

public final class UrlCheckCallback implements Chain.Callback2 {
    public final long appId;
    public final long downloadId;

    public UrlCheckCallback(final long appId, final long downloadId) {
        this.appId = appId;
        this.downloadId = downloadId;
    }


    @Override
    public final Object apply(final Object o) {
        final String str = (String)o;
        // One-element array that UrlCallback can write into. The method returns whatever is stored
        // there when request returns, which is false unless the callback has already set it.
        final boolean[] array = { false };
        SdkContext.httpClient.request("GET", str, new HashMap<String, Object>(), new UrlCallback(this, array));
        return array[0];
    }
}
