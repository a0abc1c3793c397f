/*
 * A chrome client whose onProgressChanged does nothing, so load-progress updates are discarded.
 */
package com.gartaza.radio2.features.webview;

public final class BlankWebChromeClient extends android.webkit.WebChromeClient {
    BlankWebChromeClient() {}

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {}
}
