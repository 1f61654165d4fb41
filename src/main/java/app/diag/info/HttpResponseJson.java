/*
 * Wraps the outcome of one HTTP request (status, body as bytes and text, elapsed time, connection)
 * and turns it into a JSONObject for NetworkTask's ResponseSource. toJson writes the fields under
 * fixed keys, then builds a nested "header" object from the connection's header fields. Only
 * header keys accepted by HeaderValueConverter.StringChecks.isValidKey are copied. Errors are
 * swallowed, so callers may get a partly filled object instead of an exception.
 */
package app.diag.info;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.diag.monitor.NetworkTask;

public final class HttpResponseJson implements NetworkTask.ResponseSource {
    /**
     * toJson reads request.config.appId first, so a null request throws there and toJson returns
     * an empty object.
     */
    public final RequestContext request;
    public final String requestId;
    public final int statusCode;
    public final byte[] responseBytes;
    public final String responseString;
    public final long timeMillis;
    /**
     * May be null; "header" is then put as null, which org.json treats as removing the key.
     */
    public final HttpURLConnection connection;

    public HttpResponseJson(RequestContext request, String requestId, int statusCode, byte[] responseBytes, String responseString, long timeMillis, HttpURLConnection connection) {
        this.request = request;
        this.requestId = requestId;
        this.statusCode = statusCode;
        this.responseBytes = responseBytes;
        this.responseString = responseString;
        this.timeMillis = timeMillis;
        this.connection = connection;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        
        try {
            json.put("appId", request.config.appId);
            json.put("nid", this.requestId);
            json.put("statusCode", this.statusCode);
            json.put("responseByte", this.responseBytes);
            json.put("responseString", this.responseString);
            json.put("time", this.timeMillis);
            JSONObject resultJson = null;
            if (connection != null) {
                Map<String, List<String>> headers = connection.getHeaderFields();
                // An empty header map also leaves resultJson null, so no header entry is written.
                if (!headers.isEmpty()) {
                    resultJson = new JSONObject();
                    // Only headers whose key passes the check are copied
                    for (String key : headers.keySet()) {
                        if (HeaderValueConverter.StringChecks.isValidKey(key)) {
                            try {
                                // getHeaderField returns only the last value of a repeated header.
                                // The inner catch skips just the failing key.
                                resultJson.put(key, connection.getHeaderField(key));
                            } catch (Throwable e) {
                            }
                        }
                    }
                }
            }
            json.put("header", resultJson);
        } catch (Throwable e) {
        }
        
        return json;
    }
}
