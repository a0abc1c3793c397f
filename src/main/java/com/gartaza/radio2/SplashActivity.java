package com.gartaza.radio2;

import android.app.Activity;
import android.view.View;

import http.RequestError;

import json.JsonObj;

public final class SplashActivity extends Activity {
    public static void onConfigLoaded(SplashActivity activity, JsonObj settings) {
    }

    public static void onConfigError(SplashActivity activity, RequestError error) {
    }

    public static void onButtonClick(SplashActivity activity, int button, View view) {
    }
}
