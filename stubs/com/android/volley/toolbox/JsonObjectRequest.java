/* Stand-in: Volley's JsonObjectRequest (sends the JSON body if any; the response as a JsonObj). */
package com.android.volley.toolbox;

import java.nio.charset.StandardCharsets;

import json.JsonObj;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;

public class JsonObjectRequest extends Request<JsonObj> {
    private final JSONObject body;

    public JsonObjectRequest(int method, String url, JSONObject body, Response.Listener<? super JsonObj> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    protected byte[] getBody() {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected JsonObj parse(String text) throws JSONException {
        // Gives a JsonObj, not the library's JSONObject, and bad JSON becomes a plain VolleyError,
        // not a ParseError.
        return new JsonObj(text);
    }
}
