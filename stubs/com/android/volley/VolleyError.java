/* Stand-in: Volley's VolleyError (networkResponse is null when no HTTP response arrived). */
package com.android.volley;

public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        super("HTTP status " + response.statusCode, null);
        networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(String.valueOf(cause), cause);
        networkResponse = null;
    }
}
