/*
 * Opens one web page described by the intent extras: the "title" extra fills the title view, with
 * a fixed fallback text, and the "link" extra is loaded, or an empty string when absent. onCreate
 * shows the spinner, attaches BlankWebChromeClient and ActivityWebViewClient, clears cache and
 * history, enables JavaScript, pop-up windows, plugins and autoplay, then tints the spinner.
 * ActivityWebViewClient hides the spinner again when the page finishes.
 */
package com.gartaza.radio2.features.webview;

import com.gartaza.radio2.R;

import app.ads.ActionClickListener;
import app.ui2.AppSettings;

public final class CustomWebViewActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Theme color read from AppSettings at the end of onCreate and used only to tint the spinner.
     */
    private Integer tintColor;


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_web_view);
        // Immersive sticky with hidden navigation keeps the navigation bar hidden; a swipe shows
        // it briefly before it hides again.
        getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setSupportActionBar(findViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        java.util.Objects.requireNonNull(actionBar);
        // No up arrow on the toolbar; the back_icon image gets its own click listener further down
        // instead.
        actionBar.setDisplayHomeAsUpEnabled(false);
        ((android.widget.TextView) findViewById(R.id.title)).setText(getIntent().getExtras().containsKey("title")
                ? getIntent().getExtras().getString("title")
                : "Sin título");
        ((android.widget.ProgressBar) findViewById(R.id.progressBar)).setVisibility(android.view.View.VISIBLE);
        ((android.webkit.WebView) findViewById(R.id.webView))
                .setWebChromeClient(new BlankWebChromeClient());
        ((android.webkit.WebView) findViewById(R.id.webView))
                .setWebViewClient(new ActivityWebViewClient(this));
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
        // SRC_IN paints the spinner's drawable in the theme color while keeping its shape.
        tintColor = new AppSettings(getApplicationContext(), null).getThemeColor();
        ((android.widget.ProgressBar) findViewById(R.id.progressBar)).getIndeterminateDrawable()
                .setColorFilter(tintColor,
                        android.graphics.PorterDuff.Mode.SRC_IN);

    }


}
