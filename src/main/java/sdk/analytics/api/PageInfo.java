/*
 * Describes a page by title and path and can render itself as a JSONObject.
 */
package sdk.analytics.api;

import org.json.JSONObject;

public interface PageInfo {
    String title();
    String path();
    JSONObject toJson();
}
