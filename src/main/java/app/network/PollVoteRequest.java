/*
 * Form-encoded POST request that reads four fields from a JsonObj, sends them as string parameters
 * and returns the raw response body as a String.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import json.JsonObj;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

public final class PollVoteRequest extends StringRequest {

    final JsonObj json;

    @Override
    protected Map<String, String> getParams() {
        HashMap params = new HashMap<String, String>();
        String jsonString = json.get("user_id").toString();
        Intrinsics.checkNotNullExpressionValue(jsonString, "json.getString(\"user_id\")");
        params.put("user_id", jsonString);
        String pollId = String.valueOf(json.getInt("poll_id"));
        params.put("poll_id", pollId);
        String emailString = json.get("email").toString();
        Intrinsics.checkNotNullExpressionValue(emailString, "json.getString(\"email\")");
        params.put("email",  emailString);
        String phoneString = json.get("phone").toString();
        Intrinsics.checkNotNullExpressionValue(phoneString, "json.getString(\"phone\")");
        params.put("phone",  phoneString);
        return (Map)params;
    }

    PollVoteRequest(JsonObj json, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST. The json object is kept and read only when getParams runs.
        super(1, url, listener, errorListener);
        this.json = json;
    }
}
