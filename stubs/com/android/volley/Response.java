/* Stand-in: Volley's Response listeners. */
package com.android.volley;

/**
 * Volley's Response is a generic class that carries a result or an error, while this stub keeps
 * only the two listener interfaces.
 */
public interface Response {
    interface Listener<T> {
        void onResponse(T response);
    }

    interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
