/*
 * Counts down once per second, showing the remaining whole seconds in the skip label. When it
 * finishes, it swaps the label for the close button.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.gartaza.radio2.R;

import java.util.concurrent.TimeUnit;

public final class SkipCountdownTimer extends CountDownTimer {
    final View view;

    SkipCountdownTimer(View view, long millisInFuture) {
        // A one-second interval matches the whole-second label.
        super(millisInFuture, 1000L);
        this.view = view;
    }

    @Override
    public void onFinish() {
        this.view.findViewById(R.id.skip).setVisibility(View.GONE);
        this.view.findViewById(R.id.adClose).setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long l) {
        ((TextView) this.view.findViewById(R.id.skip)).setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(l)));
    }
}
