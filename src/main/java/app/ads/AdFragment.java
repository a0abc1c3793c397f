/*
 * Shows one full-screen image or video ad, described by a JSON string in the "ad" argument. The ad
 * has a skip countdown, a progress bar over its duration and a hidden close button. onCreateView
 * parses the JSON and starts two timers. SkipCountdownTimer reveals the close button after
 * canDismiss milliseconds. ProgressCountdownTimer clicks that button when duration runs out, and
 * the button's ActionClickListener removes the fragment. Tapping the ad view opens its link
 * through openAdLink. The screen stays locked to portrait while the view exists; onDestroyView
 * cancels both timers and releases the orientation.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import app.ui2.AppSettings;

import attributes.IntentHelper;

import com.bumptech.glide.Glide;
import com.gartaza.radio2.R;
import com.gartaza.radio2.features.webview.CustomWebViewActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import json.JsonObj;

import kotlin.random.Random;

public final class AdFragment extends Fragment {
    /**
     * Created in onCreateView. openAdLink reads its remote config, so that method only works after
     * the view has been created.
     */
    private AppSettings util;
    /** The skip and progress countdowns, cancelled with the view. */
    private CountDownTimer skipTimer, progressTimer;

    /**
     * Called through PairClickListener when the ad view is tapped. It opens the ad's "link" either
     * in CustomWebViewActivity with an empty title, or through IntentHelper outside the app.
     */
    public static void openAdLink(JsonObj json, AdFragment fragment, View view) {
        String link = json.get("link").toString();
        boolean internal;
        // When the remote config has the flag, its value always decides.
        if (fragment.util.getRemoteConfig().has("show_internal_webview")) {
            internal = fragment.util.getRemoteConfig().getBoolean("show_internal_webview");
        } else {
            // Without a remote setting, pick the in-app or the external browser at random.
            internal = Random.Default.nextInt(0, 2) == 1;
        }
        if (internal) {
            Intent intent = new Intent(fragment.getContext(), CustomWebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("link", link);
            fragment.startActivity(intent);
        } else {
            Context context = fragment.getContext();
            // If the fragment is detached there is no context, and the external link is not
            // opened.
            if (context != null) {
                IntentHelper.openLink(context, link);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.ad_frame, viewGroup, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.adClose);
        // Stays hidden until SkipCountdownTimer.onFinish shows it, so the ad cannot be closed
        // earlier by hand.
        imageView.setVisibility(View.GONE);
        Context context = getContext();
        Objects.requireNonNull(context);
        ColorFilter colorFilter = null;
        this.util = new AppSettings(context, null);
        Bundle arguments = getArguments();
        // The "ad" argument is required; a missing bundle or key throws NullPointerException here.
        Objects.requireNonNull(arguments);
        String string = arguments.getString("ad");
        Objects.requireNonNull(string);
        JsonObj jsonObj = new JsonObj(string);
        String url = jsonObj.get("url").toString();
        // canDismiss is in milliseconds. With 5000, the label starts at "5" and the close button
        // appears after about five seconds.
        long canDismiss = jsonObj.getLong("canDismiss");
        int type = jsonObj.getInt("type");
        ((TextView) view.findViewById(R.id.skip)).setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(canDismiss)));
        skipTimer = new SkipCountdownTimer(view, canDismiss).start();
        // Type 0 shows an image; any other value is played as a video from the same url.
        if (type == 0) {
            view.findViewById(R.id.adImage).setVisibility(View.VISIBLE);
            view.findViewById(R.id.adPlayer).setVisibility(View.GONE);
            Glide.with(this).load(url).into((ImageView) view.findViewById(R.id.adImage));
        } else {
            view.findViewById(R.id.adImage).setVisibility(View.GONE);
            view.findViewById(R.id.adPlayer).setVisibility(View.VISIBLE);
            ((VideoView) view.findViewById(R.id.adPlayer)).setVideoURI(Uri.parse(url));
            ((VideoView) view.findViewById(R.id.adPlayer)).requestFocus();
            ((VideoView) view.findViewById(R.id.adPlayer)).start();
        }
        // this has static type AdFragment, so the type 0 (remove) action is selected.
        imageView.setOnClickListener(new ActionClickListener(this));
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress);
        contentLoadingProgressBar.setProgress(0);
        // The bar's max is the duration in milliseconds, the same scale
        // ProgressCountdownTimer.onTick writes. With 15000, the bar starts near full and shrinks
        // as the remaining time falls.
        contentLoadingProgressBar.setMax(jsonObj.getInt("duration"));
        long duration = jsonObj.getLong("duration");
        progressTimer = new ProgressCountdownTimer(view, duration).start();
        Drawable progressDrawable = contentLoadingProgressBar.getProgressDrawable();
        int tintColor = this.util.getTintColor();
        // BlendModeColorFilter exists only from API 29. Older devices get the equivalent
        // PorterDuff SRC_ATOP filter, so both tint the bar with the app colour.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendMode blendMode = BlendMode.SRC_ATOP;
            if (blendMode != null) {
                colorFilter = new BlendModeColorFilter(tintColor, blendMode);
            }
        } else {
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
            if (mode != null) {
                colorFilter = new PorterDuffColorFilter(tintColor, mode);
            }
        }
        progressDrawable.setColorFilter(colorFilter);
        // A tap on the ad body opens the ad link.
        view.setOnClickListener(new PairClickListener(jsonObj, this));
        Activity activity = requireActivity();
        // Ads are shown in portrait only.
        activity.setRequestedOrientation(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Without these calls the timers would keep touching a destroyed view, and the progress
        // timer's onFinish would click close on a fragment that is already removed.
        skipTimer.cancel();
        progressTimer.cancel();
        Activity activity = requireActivity();
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which hands orientation back to the system after
        // the portrait lock.
        activity.setRequestedOrientation(-1);
        super.onDestroyView();
    }
}
