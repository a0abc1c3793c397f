/* Stand-in: the config request's listeners, the same as Volley's Response.Listener/ErrorListener. */
package http;

import volley.Response;
import volley.VolleyError;

public interface HttpResponse {
    interface Listener extends Response.Listener<Object> {
        void onJsonLoaded(Object response);

        @Override
        default void onResponse(Object response) {
            onJsonLoaded(response);
        }
    }

    interface ErrorListener extends Response.ErrorListener {
        void onLoadFailed(RequestError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onLoadFailed(error);
        }
    }
}
