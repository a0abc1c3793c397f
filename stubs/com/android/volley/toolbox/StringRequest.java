/* Stand-in: Volley's StringRequest (the response text as is). */
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

public class StringRequest extends Request<String> {
    public StringRequest(int method, String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected String parse(String text) {
        // The text arrives decoded as UTF-8, where the library uses the response charset and
        // defaults to ISO-8859-1.
        return text;
    }
}
