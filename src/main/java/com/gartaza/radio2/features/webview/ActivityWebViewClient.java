/*
 * Holds a reference to its activity and, in each callback, looks up the progressBar and webView by
 * id instead of using the view argument, so the activity's layout must define both ids.
 */
package com.gartaza.radio2.features.webview;

import com.gartaza.radio2.R;

/**
 * Shows the activity's progress bar while a page loads and keeps every navigation inside the
 * same WebView.
 */
public final class ActivityWebViewClient extends android.webkit.WebViewClient {
    final CustomWebViewActivity activity;


    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        super.onPageFinished(view, url);
        ((android.widget.ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(android.view.View.GONE);
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {
        // The bar shows while each page loads.
        super.onPageStarted(view, url, favicon);
        ((android.widget.ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(android.view.View.VISIBLE);
        // Invalidating the options menu makes the activity rebuild it as each new page starts
        // loading.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
            android.webkit.WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        ((android.webkit.WebView) activity.findViewById(R.id.webView)).loadUrl(java.util.Objects.requireNonNull(url));
        // Returning true tells the WebView the URL was handled here; the URL is loaded by an
        // explicit loadUrl, and a null URL throws NullPointerException.
        return true;
    }

    ActivityWebViewClient(CustomWebViewActivity activity) {
        this.activity = activity;
    }
}
