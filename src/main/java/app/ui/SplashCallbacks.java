/*
 * Connects a Volley request to SplashActivity: a successful response is cast to JsonObj and passed
 * to onConfigLoaded, and any VolleyError goes to onConfigError. The int constructor argument is
 * ignored.
 */
package app.ui;

import com.gartaza.radio2.SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import json.JsonObj;

public final class SplashCallbacks implements Response.Listener<Object>, Response.ErrorListener {
    public final SplashActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        SplashActivity.onConfigError(activity,error);
    }

    @Override
    public void onResponse(Object response) {
        SplashActivity.onConfigLoaded(activity, (JsonObj) response);
    }

    public SplashCallbacks(SplashActivity activity, int i) {
        this.activity = activity;
    }
}
