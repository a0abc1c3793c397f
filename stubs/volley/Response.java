/* Stand-in: Volley's Response listeners (com.android.volley). */
package volley;

public interface Response {
    interface Listener<T> {
        void onResponse(T response);
    }

    interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
