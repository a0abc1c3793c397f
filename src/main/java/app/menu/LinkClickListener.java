package app.menu;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import attributes.IntentHelper;

import com.gartaza.radio2.features.webview.CustomWebViewActivity;
import com.gartaza.radio2.features.webview.CustomWebViewVideoActivity;

/**
 * Opens a configured menu link by its view_mode: "webview" in the in-app web view, "video" in the
 * video web view, anything else in the browser.
 */
public final class LinkClickListener implements View.OnClickListener {
    private final String viewMode;
    private final Fragment fragment;
    private final String title;
    private final String url;

    public LinkClickListener(String viewMode, Fragment fragment, String title, String url) {
        this.viewMode = viewMode;
        this.fragment = fragment;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Class<?> screen = "webview".equals(viewMode) ? CustomWebViewActivity.class
                : "video".equals(viewMode) ? CustomWebViewVideoActivity.class : null;
        if (screen == null) {
            IntentHelper.openLink(fragment.requireContext(), url);
            return;
        }
        Intent intent = new Intent(fragment.requireContext(), screen);
        intent.putExtra("title", title);
        intent.putExtra("link", url);
        fragment.startActivity(intent);
    }
}
