/*
 * Switches the video activity's progressBar and webView on page events: a starting page hides the
 * WebView behind the spinner, a finished page swaps them back, and an error hides both. Links stay
 * in the same WebView, which every callback looks up by id from the activity.
 */
package com.gartaza.radio2.features.webview;

import com.gartaza.radio2.R;

public final class VideoWebViewClient extends android.webkit.WebViewClient {
    final CustomWebViewVideoActivity activity;


    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        super.onPageFinished(view, url);
        ((android.widget.ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(android.view.View.GONE);
        ((android.webkit.WebView) activity.findViewById(R.id.webView)).setVisibility(android.view.View.VISIBLE);
    }

    /**
     * INVISIBLE, unlike GONE, keeps the WebView's layout space, so the screen does not reflow
     * while the spinner shows.
     */
    @Override
    public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ((android.widget.ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(android.view.View.VISIBLE);
        ((android.webkit.WebView) activity.findViewById(R.id.webView)).setVisibility(android.view.View.INVISIBLE);
        activity.invalidateOptionsMenu();
    }

    /**
     * GONE on both views leaves neither visible after an error, until a later onPageStarted shows
     * the spinner again.
     */
    @Override
    public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
            android.webkit.WebResourceError error) {
        super.onReceivedError(view, request, error);

        ((android.widget.ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(android.view.View.GONE);
        ((android.webkit.WebView) activity.findViewById(R.id.webView)).setVisibility(android.view.View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        ((android.webkit.WebView) activity.findViewById(R.id.webView)).loadUrl(java.util.Objects.requireNonNull(url));
        return true;
    }

    VideoWebViewClient(CustomWebViewVideoActivity activity) {
        this.activity = activity;
    }
}
