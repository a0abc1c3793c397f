/*
 * Shows a page from the "title" and "link" intent extras like CustomWebViewActivity, but with a
 * stock WebChromeClient and VideoWebViewClient, which keeps the WebView hidden behind the spinner
 * until the page finishes. The spinner's starting visibility is not set here, so it comes from the
 * layout until the first page event. Cache and history are cleared first, JavaScript, pop-up
 * windows, plugins and playback without a user gesture are enabled, and onDestroy loads an empty
 * URL into the same WebView.
 */
package com.gartaza.radio2.features.webview;

import com.gartaza.radio2.R;

import app.ads.ActionClickListener;
import app.ui2.AppSettings;

public final class CustomWebViewVideoActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Theme color from AppSettings, used only to tint the spinner's indeterminate drawable.
     */
    private Integer tintColor;


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_web_view_video);
        getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setSupportActionBar(findViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException right away if no action bar was installed, before
        // setDisplayHomeAsUpEnabled uses it.
        java.util.Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(false);
        ((android.widget.TextView) findViewById(R.id.title)).setText(getIntent().getExtras().containsKey("title")
                ? getIntent().getExtras().getString("title")
                : "Sin título");
        ((android.webkit.WebView) findViewById(R.id.webView))
                .setWebChromeClient(new android.webkit.WebChromeClient());
        ((android.webkit.WebView) findViewById(R.id.webView))
                .setWebViewClient(new VideoWebViewClient(this));
        ((android.webkit.WebView) findViewById(R.id.webView)).clearCache(true);
        ((android.webkit.WebView) findViewById(R.id.webView)).clearHistory();
        ((android.webkit.WebView) findViewById(R.id.webView)).getSettings().setJavaScriptEnabled(true);
        ((android.webkit.WebView) findViewById(R.id.webView)).setHorizontalScrollBarEnabled(false);
        ((android.webkit.WebView) findViewById(R.id.webView)).getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        ((android.webkit.WebView) findViewById(R.id.webView)).getSettings()
                .setPluginState(android.webkit.WebSettings.PluginState.ON);
        ((android.webkit.WebView) findViewById(R.id.webView)).getSettings()
                .setMediaPlaybackRequiresUserGesture(
                        false);
        ((android.webkit.WebView) findViewById(R.id.webView))
                .loadUrl(getIntent().getExtras().containsKey("link")
                        ? java.util.Objects.requireNonNull(getIntent().getExtras().getString("link"))
                        : "");
        ((android.widget.ImageView) findViewById(R.id.back_icon))
                .setOnClickListener(new ActionClickListener(this));
        // SRC_IN recolors the spinner's drawable in the theme color while keeping its shape.
        tintColor = new AppSettings(getApplicationContext(), null).getThemeColor();
        ((android.widget.ProgressBar) findViewById(R.id.progressBar)).getIndeterminateDrawable()
                .setColorFilter(tintColor,
                        android.graphics.PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onDestroy() {
        // After super.onDestroy, an empty URL is loaded into the WebView in place of the current
        // page.
        super.onDestroy();
        ((android.webkit.WebView) findViewById(R.id.webView)).loadUrl("");
    }
}
