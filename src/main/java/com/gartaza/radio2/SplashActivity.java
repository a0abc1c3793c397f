/*
 * Fetches the settings JSON from the backend with a Volley GET, saves it through AppSettings and
 * hands over to MainActivity, finishing itself so back does not return here. SplashCallbacks
 * passes the response to onConfigLoaded or onConfigError, and both the retry button and the
 * dialog's retry call loadSettings again.
 */
package com.gartaza.radio2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.SplashCallbacks;
import app.ui.SplashClickListener;
import app.ui2.AppSettings;
import app.ui2.DialogHelper;

import json.JsonObj;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

/**
 * Downloads the radio's settings, stores them and opens the main screen. When the download fails
 * it shows the error dialog and a retry button.
 */
public final class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.retryButton).setOnClickListener(new SplashClickListener(this, 0));
        loadSettings();
    }

    private void loadSettings() {
        // Each attempt hides retry and shows the spinner; onConfigError switches them back.
        findViewById(R.id.retryButton).setVisibility(View.GONE);
        findViewById(R.id.splashProgress).setVisibility(View.VISIBLE);
        SplashCallbacks callbacks = new SplashCallbacks(this, 0);
        // Method 0 is a GET with no body, and each attempt creates a new request queue.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(0, AppSettings.baseUrl() + "settings", null, callbacks, callbacks));
    }

    public static void onConfigLoaded(SplashActivity activity, JsonObj settings) {
        new AppSettings(activity).setSettings(settings);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public static void onConfigError(SplashActivity activity, VolleyError error) {
        activity.findViewById(R.id.splashProgress).setVisibility(View.GONE);
        activity.findViewById(R.id.retryButton).setVisibility(View.VISIBLE);
        // The dialog's second choice closes the splash instead of retrying.
        DialogHelper.instance.showErrorDialog(activity, (dialog, which) -> activity.loadSettings(), (dialog, which) -> activity.finish());
    }

    /**
     * Button 1 is the retry button: it downloads the settings again.
     */
    public static void onButtonClick(SplashActivity activity, int button, View view) {
        activity.loadSettings();
    }
}
