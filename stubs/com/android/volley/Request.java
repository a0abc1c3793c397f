/* Stand-in: Volley's Request (method 0 = GET, 1 = POST), sent by RequestQueue. */
package com.android.volley;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;

public abstract class Request<T> {
    final int method;
    final String url;
    final Response.Listener<? super T> listener;
    final Response.ErrorListener errorListener;

    protected Request(int method, String url, Response.Listener<? super T> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    protected Map<String, String> getParams() {
        return null;
    }

    /** The params form-encoded, or null (no body) when there are none. */
    protected byte[] getBody() {
        Map<String, String> params = getParams();
        // An empty params map gives an empty body here, where the library returns null for it as
        // for no params.
        if (params == null) {
            return null;
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Turns the response text into what the listener gets. */
    protected abstract T parse(String text) throws JSONException;
}
