/*
 * Counts down the ad's duration, writing the remaining milliseconds into the progress bar every
 * 100 ms. At the end it clicks the close button, so the ad removes itself through
 * ActionClickListener.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.gartaza.radio2.R;

public final class ProgressCountdownTimer extends CountDownTimer {
    final View view;

    ProgressCountdownTimer(View view, long millisInFuture) {
        // Ticks every 100 ms, which keeps the bar moving smoothly.
        super(millisInFuture, 100L);
        this.view = view;
    }

    @Override
    public void onFinish() {
        ((ContentLoadingProgressBar) this.view.findViewById(R.id.progress)).setProgress(100);
        try {
            // Close the ad once it has run its full duration.
            ((ImageView) this.view.findViewById(R.id.adClose)).performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long l) {
        ((ContentLoadingProgressBar) this.view.findViewById(R.id.progress)).setProgress((int) l);
    }
}
