/*
 * Routes one View.OnClickListener class to ten different actions, chosen by which constructor
 * built it. Each constructor stores a fixed type code together with the object it acts on. onClick
 * switches on that code and casts target back to the matching class. The actions remove or leave a
 * screen (removing the ad fragment, going back, finishing one of three activities, cancelling a
 * bottom dialog), show a time picker, or hand the click to the settings, trivia footer or
 * analytics code. Both fields are final and set as a pair, so each cast always matches the class
 * its constructor accepted.
 */
package app.ads;

import analytics.AnalyticsTracker;

import android.app.TimePickerDialog;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.gartaza.radio2.R;
import com.gartaza.radio2.features.podcast.PodcastEpisodeActivity;
import com.gartaza.radio2.features.webview.CustomWebViewActivity;
import com.gartaza.radio2.features.webview.CustomWebViewVideoActivity;

import dialogs.BottomDialog;

import java.util.Objects;

import settings.SettingsScreen;

import trivia.TriviaFooter;

/**
 * Shared click listener; the constructor used decides which action runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Type code from 0 to 9, fixed by the constructor; code 9 is handled by the default branch.
     */
    public final int type;
    /**
     * Object the action works on; its runtime class is the one the constructor for this type code
     * accepts.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Type 0 removes the ad fragment from its activity. Both AdFragment's close button
                // and ProgressCountdownTimer's performClick end up here.
                Fragment adFragment = (AdFragment) this.target;
                FragmentActivity adActivity = adFragment.getActivity();
                FragmentManager fragmentManager;
                if (adActivity == null) {
                    fragmentManager = null;
                } else {
                    fragmentManager = adActivity.getSupportFragmentManager();
                }
                // A fragment that is no longer attached has no activity and so no manager. Here
                // that throws NullPointerException instead of skipping the removal.
                Objects.requireNonNull(fragmentManager);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(adFragment);
                // commit is asynchronous, so the fragment is removed on a later main-thread pass,
                // which is when AdFragment.onDestroyView cancels its timers.
                transaction.commit();
                return;
            case 1:
                TimePickerDialog timePickerDialog = (TimePickerDialog) this.target;
                timePickerDialog.show();
                return;
            case 2:
                Fragment fragment = (Fragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                // If the fragment is detached, the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            case 3:
                PodcastEpisodeActivity podcastEpisodeActivity = (PodcastEpisodeActivity) this.target;
                podcastEpisodeActivity.finish();
                return;
            case 4:
                CustomWebViewActivity customWebViewActivity = (CustomWebViewActivity) this.target;
                customWebViewActivity.finish();
                return;
            case 5:
                CustomWebViewVideoActivity customWebViewVideoActivity = (CustomWebViewVideoActivity) this.target;
                // Blank the page first so any playing video stops.
                ((WebView) customWebViewVideoActivity.findViewById(R.id.webView)).loadUrl("");
                customWebViewVideoActivity.finish();
                return;
            case 6:
                // The clicked view is passed along with the settings screen.
                SettingsScreen.handleClick((SettingsScreen) this.target, view);
                return;
            case 7:
                BottomDialog bottomDialog = (BottomDialog) this.target;
                bottomDialog.cancel();
                return;
            case 8:
                TriviaFooter.handleClick((TriviaFooter) this.target, view);
                return;
            default:
                // Only type 9 reaches this branch, because every constructor sets a code from 0 to
                // 9.
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.target;
                // While CrashShieldHandler flags AnalyticsTracker as crashing, tracking is
                // skipped. Anything track() throws goes to the handler instead of the view's click
                // dispatch.
                if (!CrashShieldHandler.isObjectCrashing(AnalyticsTracker.class)) {
                    try {
                        analyticsTracker.track();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, AnalyticsTracker.class);
                    }
                }
                return;
        }
    }

    public ActionClickListener(BottomDialog bottomDialog) {
        this.type = 7;
        this.target = bottomDialog;
    }

    public ActionClickListener(TriviaFooter triviaFooter) {
        this.type = 8;
        this.target = triviaFooter;
    }

    public ActionClickListener(AnalyticsTracker analyticsTracker) {
        this.type = 9;
        this.target = analyticsTracker;
    }

    public ActionClickListener(TimePickerDialog timePickerDialog) {
        this.type = 1;
        this.target = timePickerDialog;
    }

    /**
     * Java picks the overload from the argument's static type. An AdFragment held in a Fragment
     * variable therefore gets type 2 (go back), not type 0 (remove).
     */
    public ActionClickListener(Fragment fragment) {
        this.type = 2;
        this.target = fragment;
    }

    public ActionClickListener(PodcastEpisodeActivity podcastEpisodeActivity) {
        this.type = 3;
        this.target = podcastEpisodeActivity;
    }

    public ActionClickListener(CustomWebViewActivity customWebViewActivity) {
        this.type = 4;
        this.target = customWebViewActivity;
    }

    public ActionClickListener(CustomWebViewVideoActivity customWebViewVideoActivity) {
        this.type = 5;
        this.target = customWebViewVideoActivity;
    }

    public ActionClickListener(AdFragment adFragment) {
        this.type = 0;
        this.target = adFragment;
    }

    public ActionClickListener(SettingsScreen settingsScreen) {
        this.type = 6;
        this.target = settingsScreen;
    }
}
