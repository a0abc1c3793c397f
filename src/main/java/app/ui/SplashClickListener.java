/*
 * Forwards each click to SplashActivity.onButtonClick with the fixed code 1 and the clicked view;
 * the int constructor argument is not stored.
 */
package app.ui;

import android.view.View;

import com.gartaza.radio2.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        SplashActivity.onButtonClick(activity, 1, view);
    }

    public SplashClickListener(SplashActivity activity, int i) {
        this.activity = activity;
    }
}
