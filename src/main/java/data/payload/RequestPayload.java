/*
 * Mutable holder for a request body in bytes and a header map, both null until set.
 */
package data.payload;

import java.util.HashMap;

public final class RequestPayload {
    public byte[] body;
    public HashMap headers;
    public RequestPayload() {
    }
}
